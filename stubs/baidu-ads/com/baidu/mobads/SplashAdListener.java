// Stand-in for the Baidu ad SDK (no registry serves it): the splash ad's callbacks that the app
// overrides.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}
