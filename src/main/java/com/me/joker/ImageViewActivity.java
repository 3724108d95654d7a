/*
 * Full-screen viewer for one image whose address arrives in the "url" intent extra. onCreate wires
 * the back button, then starts ImageLoadThread, which writes bitmap and posts to handler.
 * ImageHandler then shows bitmap on the main thread. Pause and resume are reported to
 * MobclickAgent.
 */
package com.me.joker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

public class ImageViewActivity extends FragmentActivity {

    private ImageView backButton;
    ImageView imageView;
    String imageUrl;
    /**
     * Written by the loader thread and read by ImageHandler after message 0.
     */
    Bitmap bitmap;
    /**
     * Built during construction on the main thread, so its messages are handled there.
     */
    Handler handler = new ImageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image);

        imageView = (ImageView) findViewById(R.id.image);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new ImageCloseListener(this));
        // Must be set before the thread starts, because the thread reads it.
        imageUrl = getIntent().getStringExtra("url");
        new ImageLoadThread(this).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
