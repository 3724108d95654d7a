package com.me.joker.image.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads a row's image off the main thread and shows it on the main thread, if the view, which
 * rows recycle, still asks for that URL.
 */
public class ImageLoader {

    final Activity activity;

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }

    public void displayImage(String url, ImageView imageView) {
        // A null URL starts no fetch and leaves the view's tag unchanged.
        if (url == null) {
            return;
        }
        // Set before the fetch starts. A later call on a recycled view overwrites it, so the
        // earlier result is dropped.
        imageView.setTag(url);
        new ImageFetchThread(this, url, imageView).start();
    }
}
