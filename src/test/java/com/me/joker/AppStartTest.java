/*
 * Robolectric tests of AppStart's splash flow. The splash ad fills the ad layout, and once its
 * display time passes the activity starts MainActivity and finishes. Without window focus the jump
 * waits for a restart, and a failed ad jumps at once. Time moves by advancing the main looper's
 * clock, not by sleeping.
 */
package com.me.joker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.baidu.mobads.SplashAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Advances the main looper's clock by millis and runs every task due by then.
     */
    private static void waitMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpenedMain(Activity start) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void splashAdShowsThenItsDismissalOpensMain() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().windowFocusChanged(true).get();
        assertEquals(1, ((RelativeLayout) start.findViewById(R.id.adsRl)).getChildCount());
        // At 100 ms short of the ad's display time, no activity may have been started yet.
        waitMillis(SplashAd.SHOW_MILLIS - 100);
        assertNull(shadowOf(start).getNextStartedActivity());

        waitMillis(100);
        assertOpenedMain(start);
    }

    @Test
    public void dismissalWithoutFocusWaitsForRestart() {
        // No windowFocusChanged call here, so the activity has no focus when the ad ends and must
        // record a pending jump instead.
        ActivityController<AppStart> controller = Robolectric.buildActivity(AppStart.class).setup();
        AppStart start = controller.get();
        waitMillis(SplashAd.SHOW_MILLIS);
        assertTrue(start.jumpPending);
        assertNull(shadowOf(start).getNextStartedActivity());

        controller.pause().stop().restart();
        assertOpenedMain(start);
    }

    @Test
    public void failedAdOpensMainAtOnce() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        new SplashListener(start).onAdFailed("no ad");
        assertOpenedMain(start);
    }
}
