/*
 * On a tap, hides the network view and starts a refresh-type load, with no network check and no
 * reset of page.
 */
package com.me.joker.fragments;

import android.view.View;

class PictureNoDataClickListener implements View.OnClickListener {
    final PictureJokerFragment fragment;

    PictureNoDataClickListener(PictureJokerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.networkLayout.setVisibility(View.GONE);
        fragment.loadJokes(1);
    }
}
