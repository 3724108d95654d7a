/*
 * Tapping the no-data view starts a refresh-type load without checking the network first.
 */
package com.me.joker.fragments;

import android.view.View;

class RecommendNoDataClickListener implements View.OnClickListener {
    final RecommendFragment fragment;

    RecommendNoDataClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.loadJokes(1);
    }
}
