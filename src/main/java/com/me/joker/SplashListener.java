/*
 * Forwards AppStart's splash ad events. Dismissal goes through onSplashFinished, which may wait
 * until AppStart is focused again. Failure jumps straight to MainActivity. Clicks and display are
 * only logged.
 */
package com.me.joker;

import android.util.Log;

import com.baidu.mobads.SplashAdListener;

class SplashListener implements SplashAdListener {

    final AppStart appStart;

    SplashListener(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onAdClick() {
        Log.i("AppStart", "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.i("AppStart", "onAdDismissed");
        appStart.onSplashFinished();
    }

    @Override
    public void onAdFailed(String reason) {
        Log.i("AppStart", "onAdFailed");
        appStart.goToMainActivity();
    }

    @Override
    public void onAdPresent() {
        Log.i("AppStart", "onAdPresent");
    }
}
