/*
 * Worker thread that fetches and decodes one image URL. It then hands the bitmap to the loader's
 * activity, which applies it on the main thread.
 */
package com.me.joker.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.me.joker.util.BitmapLoader;

class ImageFetchThread extends Thread {

    final ImageLoader loader;
    private final String url;
    private final ImageView imageView;

    ImageFetchThread(ImageLoader loader, String url, ImageView imageView) {
        this.loader = loader;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapLoader.loadBitmap(url);
        // A failed fetch or decode gives null, and the view keeps what it already shows.
        if (bitmap != null) {
            loader.activity.runOnUiThread(new ImageShowTask(url, imageView, bitmap));
        }
    }
}
