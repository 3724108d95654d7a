/*
 * When the retry view is tapped and the network is available, hides that view and starts a type 0
 * load for the current page; with no network the tap is ignored.
 */
package com.me.joker.fragments;

import android.view.View;

import com.me.joker.application.JokerApplication;

class PictureRetryClickListener implements View.OnClickListener {
    final PictureJokerFragment fragment;

    PictureRetryClickListener(PictureJokerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (JokerApplication.getInstance().isNetworkAvailable(fragment.getActivity())) {
            fragment.networkLayout.setVisibility(View.GONE);
            fragment.loadJokes(0);
        }
    }
}
