// Stand-in for the Baidu ad SDK (no registry serves it). There is no ad network: the banner is a
// plain placeholder that reports itself ready and shown, on the main thread, once it has a
// listener.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("广告");
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFE082);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setListener(AdViewListener listener) {
        setOnClickListener(view -> listener.onAdClick());
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdReady(this);
            listener.onAdShow();
        });
    }
}
