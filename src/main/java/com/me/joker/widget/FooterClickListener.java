package com.me.joker.widget;

import android.view.View;

/**
 * Footer of a DropDownListView: a tap asks the list for its next page.
 */
class FooterClickListener implements View.OnClickListener {

    final DropDownListView listView;

    FooterClickListener(DropDownListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        // Goes through onBottom, so a tap while loading or without bottom style does nothing.
        listView.onBottom();
    }
}
