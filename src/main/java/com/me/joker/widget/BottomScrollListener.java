package com.me.joker.widget;

import android.widget.AbsListView;

/**
 * Only a scrolled list (first visible row past the top) whose last row shows loads the next
 * page, so a short list doesn't load on its own.
 */
class BottomScrollListener implements AbsListView.OnScrollListener {

    final DropDownListView listView;

    BottomScrollListener(DropDownListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // onScroll also fires at layout with the first row at 0, hence the check. Example: with 12
        // items and 9 visible from row 3, 3 + 9 >= 12 calls onBottom. Repeats are ignored while
        // loading.
        if (listView.isAutoLoadOnBottom && firstVisibleItem > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            listView.onBottom();
        }
    }
}
