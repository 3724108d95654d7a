/*
 * Applies the results of HomeLoadThread on the handler's thread: 0 is a first load, 1 a finished
 * refresh, 2 an empty result.
 */
package com.me.joker.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.me.joker.R;
import com.me.joker.adapter.JokeAdapter;

class HomeHandler extends Handler {
    final HomeFragment fragment;

    HomeHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The loading view is hidden only here; the empty-result path leaves it as it is.
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.adapter = new JokeAdapter(fragment.getActivity(), fragment.jokes, 2);
                fragment.jokeList.setAdapter(fragment.adapter);
                break;
            case 1:
                // A refresh also assigned a new list, so it gets a new adapter too.
                fragment.adapter = new JokeAdapter(fragment.getActivity(), fragment.jokes, 2);
                fragment.jokeList.setAdapter(fragment.adapter);
                fragment.refreshLayout.setRefreshing(false);

                Toast.makeText(fragment.context, R.string.refresh_over, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // An empty result keeps the current list and adapter and only stops the refresh
                // spinner.
                fragment.refreshLayout.setRefreshing(false);
                break;
        }
    }
}
