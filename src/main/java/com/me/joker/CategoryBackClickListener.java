/*
 * Closes TaobaoKeActivity when its title-bar back area is tapped. The close plays the slide-right
 * animation.
 */
package com.me.joker;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {

    final TaobaoKeActivity activity;

    CategoryBackClickListener(TaobaoKeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // The transition must follow finish to apply to this exit.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
