/*
 * On click, passes the adapter's activity and the MainJokeAdapter joke at a stored position to
 * ShareHelper.show, reading the joke from the list only when clicked.
 */
package com.me.joker.adapter;

import android.view.View;

import com.me.joker.dialog.ShareHelper;

class MainShareClickListener implements View.OnClickListener {
    final MainJokeAdapter adapter;
    private final int position;

    MainShareClickListener(MainJokeAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position ;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.show(adapter.activity, adapter.jokes.get(position));
    }
}
