/*
 * Shows a web page in a WebView under a title bar. The launching intent supplies "url", an
 * optional "title" and "from". TitleChromeClient shows the given title or else the page's own.
 * ItemBackClickListener uses from to choose between web history and closing. WebPageClient turns
 * network images back on once a page finishes loading.
 */
package com.me.joker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TaobaoItemActivity extends Activity {

    private String url;
    String title;
    TextView titleView;
    private LinearLayout titleLeft;
    WebView webView;
    int from;
    private WebChromeClient chromeClient = new TitleChromeClient(this);

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleLeft = (LinearLayout) findViewById(R.id.title_left);
        titleLeft.setOnClickListener(new ItemBackClickListener(this));

        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Images stay blocked until WebPageClient clears this in onPageFinished.
        settings.setBlockNetworkImage(true);
        webView.setWebChromeClient(chromeClient);
        // Both clients receive this same settings object, so the unblock affects this WebView.
        webView.setWebViewClient(new WebPageClient(this, settings));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base_webview);
        initViews();
        Intent intent = getIntent();
        try {
            this.url = intent.getStringExtra("url");
            Log.i("", url);
        } catch (Exception e) {
        }
        // title and from are read after this call, yet still in time: WebView callbacks arrive on
        // this main thread after onCreate returns.
        webView.loadUrl(this.url);

        try {
            title = intent.getStringExtra("title");
            // A missing extra gives 0, making back close the screen directly.
            this.from = intent.getIntExtra("from", 0);
        } catch (Exception e) {
            title = "";
        }
    }
}
