/*
 * Tests MainActivity's tab bar and back key. A tab click must move the pager, currentTab and the
 * end of the cursor's animation. The first back press shows a toast and sets the static
 * exitPressed, which a delayed task clears about two seconds later while also setting exitTimeout.
 */
package com.me.joker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads where the tab cursor's animation ends. It initializes the animation with zero sizes,
     * starts it at time 0, samples it at its duration, and returns the matrix's x translation.
     */
    private static float cursorEndX(MainActivity main) {
        Animation animation = main.tabCursor.getAnimation();
        animation.initialize(0, 0, 0, 0);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(animation.getDuration(), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void tabsSwitchPagesAndMoveTheCursor() throws Exception {
        MainActivity main = AppDriver.startMain();
        assertEquals(3, main.viewPager.getAdapter().getCount());

        main.findViewById(R.id.tab3).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(2, main.currentTab);
        // The third tab (index 2) ends at 4 cursor offsets and the second tab at 2. The 0.5
        // tolerance absorbs float rounding.
        assertEquals(4 * main.cursorOffset, cursorEndX(main), 0.5f);

        main.findViewById(R.id.tab2).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(2 * main.cursorOffset, cursorEndX(main), 0.5f);
    }

    @Test
    public void firstBackShowsToastThatDismissTaskClearsAfterTwoSeconds() throws Exception {
        // These static flags outlive the activity and persist across tests in one process, so they
        // are reset first.
        MainActivity.exitPressed = false;
        MainActivity.exitTimeout = false;
        MainActivity main = AppDriver.startMain();

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.click_two_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.exitPressed);

        long pressed = System.currentTimeMillis();
        AppDriver.await(() -> !MainActivity.exitPressed);
        // Checking for 1900 ms instead of 2000 leaves room for clock granularity around the
        // two-second delay.
        assertTrue(System.currentTimeMillis() - pressed >= 1900);
        assertTrue(MainActivity.exitTimeout);
        assertFalse(main.isFinishing());

        // A later first back opens a new two-second window, not one that never closes.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(MainActivity.exitPressed);
        AppDriver.await(() -> !MainActivity.exitPressed);
        assertFalse(main.isFinishing());
    }
}
