/*
 * Switches MainActivity's ViewPager to a fixed page index. When the page changes,
 * PageChangeListener moves the tab cursor.
 */
package com.me.joker;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

    final MainActivity activity;

    private int tabIndex = 0;

    public TabClickListener(MainActivity activity, int titleIndex) {
        this.activity = activity;
        tabIndex = titleIndex;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(tabIndex);
    }
}
