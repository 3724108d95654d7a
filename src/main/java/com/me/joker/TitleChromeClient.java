/*
 * Sets TaobaoItemActivity's title bar whenever the WebView reports a page title. A non-empty title
 * passed in the intent wins; otherwise the page's title is shown and follows each new page.
 */
package com.me.joker;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.me.joker.util.StringUtil;

class TitleChromeClient extends WebChromeClient {

    final TaobaoItemActivity activity;

    TitleChromeClient(TaobaoItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
            WebStorage.QuotaUpdater quotaUpdater) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // activity.title comes from the intent, or is "" if reading extras threw.
        if (StringUtil.isEmpty(activity.title)) {
            activity.titleView.setText(title);
        } else {
            activity.titleView.setText(activity.title);
        }

    }
}
