// Stand-in for the Baidu ad SDK (no registry serves it). There is no ad network: it shows a plain
// placeholder in the container, reports onAdPresent, then onAdDismissed after the splash's few
// seconds, on the main thread.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {

    public enum SplashType {
        REAL_TIME
    }

    public static final long SHOW_MILLIS = 3000;

    /**
     * Ignores adPlaceId, canClick and type; Baidu's SDK requests an ad for adPlaceId.
     */
    public SplashAd(Context context, ViewGroup container, SplashAdListener listener,
            String adPlaceId, boolean canClick, SplashType type) {
        TextView placeholder = new TextView(context);
        placeholder.setText("广告");
        placeholder.setTextSize(32);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFF37474F);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onAdPresent);
        handler.postDelayed(listener::onAdDismissed, SHOW_MILLIS);
    }
}
