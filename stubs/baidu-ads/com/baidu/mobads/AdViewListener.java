// Stand-in for the Baidu ad SDK (no registry serves it): the banner ad view's callbacks.
package com.baidu.mobads;

public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow();

    void onAdClick();
}
