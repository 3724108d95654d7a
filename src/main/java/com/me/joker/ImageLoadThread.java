/*
 * Loads the bitmap at the activity's imageUrl off the main thread. It then signals ImageHandler
 * with message 0, even after an OutOfMemoryError, so the view is updated on the main thread.
 */
package com.me.joker;

import com.me.joker.util.BitmapLoader;

class ImageLoadThread extends Thread {

    final ImageViewActivity activity;

    ImageLoadThread(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.bitmap = BitmapLoader.loadBitmap(activity.imageUrl);
        } catch (OutOfMemoryError e) {

            e.printStackTrace();
        }
        activity.handler.sendEmptyMessage(0);
    }
}
