/*
 * On a tap, adds one to page, prints the request URL and starts a type 2 load; page is not set
 * back if that load comes back empty.
 */
package com.me.joker.fragments;

import android.view.View;

class PictureNextPageListener implements View.OnClickListener {
    final PictureJokerFragment fragment;

    PictureNextPageListener(PictureJokerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.page = fragment.page + 1;
        System.out.println("http://www.hao123.com/gaoxiao?pn=" + fragment.page);
        fragment.loadJokes(2);
    }
}
