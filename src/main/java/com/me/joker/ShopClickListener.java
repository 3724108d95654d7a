/*
 * Opens TaobaoKeActivity, the category grid, when MainActivity's translucent banner is tapped.
 */
package com.me.joker;

import android.content.Intent;
import android.view.View;

class ShopClickListener implements View.OnClickListener {

    final MainActivity activity;

    ShopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, TaobaoKeActivity.class));
    }
}
