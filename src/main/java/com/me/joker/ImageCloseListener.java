/*
 * Closes ImageViewActivity when its back image is tapped, with no custom exit transition.
 */
package com.me.joker;

import android.view.View;

class ImageCloseListener implements View.OnClickListener {

    final ImageViewActivity activity;

    ImageCloseListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
