/*
 * Handles the back area on TaobaoItemActivity. Pages opened with from 0 close at once. Other pages
 * step back through the WebView history and close only when no earlier page remains. Closing
 * slides out to the right.
 */
package com.me.joker;

import android.view.View;

class ItemBackClickListener implements View.OnClickListener {

    final TaobaoItemActivity activity;

    ItemBackClickListener(TaobaoItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.from == 0) {
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            if (activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }

        }
    }
}
