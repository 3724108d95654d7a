/*
 * Applies the result of RecommendLoadThread on the handler's thread: 0 binds the first load, 1
 * rebinds after a refresh and shows a toast, and 2 shows the no-data view for an empty or failed
 * load.
 */
package com.me.joker.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.me.joker.R;
import com.me.joker.adapter.MainJokeAdapter;

class RecommendHandler extends Handler {
    final RecommendFragment fragment;

    RecommendHandler(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The first load hides both placeholder views, and its adapter gets 0 as the third
                // argument where a refresh passes 1.
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.adapter = new MainJokeAdapter(fragment.getActivity(), fragment.jokes, 0);
                fragment.jokeList.setAdapter(fragment.adapter);
                break;
            case 1:
                // The load thread assigned a new list, so the refresh binds a new adapter of it.
                fragment.adapter = new MainJokeAdapter(fragment.getActivity(), fragment.jokes, 1);
                fragment.jokeList.setAdapter(fragment.adapter);
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.refreshLayout.setRefreshing(false);

                Toast.makeText(fragment.context, R.string.refresh_over, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // The empty catch swallows any failure of these two calls; the loading view is
                // left as it is.
                try {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.refreshLayout.setRefreshing(false);
                }
                catch (Exception e) {
                }
                break;
        }
    }
}
