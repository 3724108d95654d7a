/*
 * On click, hands the adapter's activity and the JokeAdapter joke at a stored position to
 * ShareHelper.show; the joke is looked up at click time.
 */
package com.me.joker.adapter;

import android.view.View;

import com.me.joker.dialog.ShareHelper;

class ShareClickListener implements View.OnClickListener {
    final JokeAdapter adapter;
    private final int position;

    ShareClickListener(JokeAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position ;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.show(adapter.activity, adapter.jokes.get(position));
    }
}
