/*
 * Shows the loaded bitmap in imageView when ImageLoadThread sends message 0. This runs on the main
 * thread, whose looper the handler took at construction.
 */
package com.me.joker;

import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler {

    final ImageViewActivity activity;

    ImageHandler(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:

                // If loading ran out of memory, bitmap may still be null and the view shows
                // nothing.
                activity.imageView.setImageBitmap(activity.bitmap);
                break;
        }
    }
}
