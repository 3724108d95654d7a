package com.me.joker.fragments;

import android.util.Log;
import android.view.View;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

/**
 * Shows the home list's ad header, which starts gone, once its banner ad is ready.
 */
class HomeAdListener implements AdViewListener {
    final HomeFragment fragment;

    HomeAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdReady(AdView adView) {
        Log.i("HomeFragment", "onAdReady");
        // adContainer must be set before the ad loads, or this throws NullPointerException.
        fragment.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdShow() {
        Log.i("HomeFragment", "onAdShow");
    }

    @Override
    public void onAdClick() {
        Log.i("HomeFragment", "onAdClick");
    }
}
