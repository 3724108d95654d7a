/*
 * Applies the results of PictureLoadThread on the handler's thread: 0 is the first page, 1 a
 * finished refresh, 2 an empty or failed load, 3 a next page. On success the load thread posts the
 * append to fragment.jokes to this handler before sending the message, so the items are already in
 * the list here.
 */
package com.me.joker.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.me.joker.R;
import com.me.joker.adapter.MainJokeAdapter;

class PictureHandler extends Handler {
    final PictureJokerFragment fragment;

    PictureHandler(PictureJokerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.GONE);
                // The adapter wraps fragment.jokes, to which each page is appended, so later
                // pages show up through notifyDataSetChanged.
                fragment.adapter = new MainJokeAdapter(fragment.getActivity(), fragment.jokes, 1);
                fragment.jokeList.setAdapter(fragment.adapter);
                break;
            case 1:
                // If a refresh ends before any adapter is bound, one is made; otherwise the same
                // list was cleared and refilled, so a notify is enough.
                if (fragment.adapter == null) {
                    fragment.adapter = new MainJokeAdapter(fragment.getActivity(), fragment.jokes, 1);
                    fragment.jokeList.setAdapter(fragment.adapter);
                }
                else {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.refreshLayout.setRefreshing(false);

                Toast.makeText(fragment.context, R.string.refresh_over, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // The empty catch swallows any failure of these two calls.
                try {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.refreshLayout.setRefreshing(false);
                }
                catch (Exception e) {
                }
                break;
            case 3:
                // Shows the appended page, then ends the list's bottom-loading state.
                fragment.adapter.notifyDataSetChanged();
                fragment.jokeList.onBottomComplete();
                break;
        }
    }
}
