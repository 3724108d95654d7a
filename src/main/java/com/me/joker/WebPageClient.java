/*
 * Keeps the default link handling, so the WebView loads links itself. Once a page finishes
 * loading, it lifts the network-image block that TaobaoItemActivity sets.
 */
package com.me.joker;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final TaobaoItemActivity activity;
    private final WebSettings settings;

    WebPageClient(TaobaoItemActivity activity, WebSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {

        return super.shouldOverrideUrlLoading(webview, url);
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        // The block is never set again, so images load directly on later pages.
        settings.setBlockNetworkImage(false);
    }
}
