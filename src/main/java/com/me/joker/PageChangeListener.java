/*
 * Slides MainActivity's tab cursor from the previously selected tab to the newly selected one over
 * 200 ms. The scroll callbacks are left empty.
 */
package com.me.joker;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    private int perCursorX;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
        // One tab step, fixed at construction. With cursorOffset 180 and tabSpacing 0, this is 360
        // px.
        perCursorX = activity.cursorOffset * 2 + activity.tabSpacing;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Moving from tab 0 to tab 2 with a 360 px step animates from 0 to 720 px.
        Animation animation = new TranslateAnimation(activity.currentTab * perCursorX, perCursorX
                * position, 0, 0);
        // Updated now so the next selection starts from this tab.
        activity.currentTab = position;

        // The view never really moves; fillAfter holds the end position, which is why the start is
        // rebuilt from currentTab.
        animation.setFillAfter(true);
        animation.setDuration(200);
        activity.tabCursor.startAnimation(animation);
    }
}
