package com.me.joker.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Runs on the main thread; a recycled view that now asks for another URL keeps its own image.
 */
class ImageShowTask implements Runnable {

    private final String url;
    private final ImageView imageView;
    private final Bitmap bitmap;

    ImageShowTask(String url, ImageView imageView, Bitmap bitmap) {
        this.url = url;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // url is never null here; a null or different tag fails the check.
        if (url.equals(imageView.getTag())) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
