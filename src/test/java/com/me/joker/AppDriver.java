package com.me.joker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import jokesites.JokeSites;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Drives the app in Robolectric for the tests: the joke-sites stand-in, the network, the main
 * looper.
 */
public final class AppDriver {

    /** Starts MainActivity with the joke sites up and online. */
    public static MainActivity startMain() throws Exception {
        JokeSites.start();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static Fragment tab(MainActivity main, int position) {
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<item id>; with
        // default item ids that is the position. Null until the page is made.
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
    }

    /** Fetches fail from now on, as if the sites were down; JokeSites.start() brings them back. */
    public static void sitesDown() {
        System.setProperty("http.proxyPort", "1");
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isNetworkAvailable report offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper's due tasks and a frame, so that posted work and layout happen. */
    private static void idle() {
        // 20 ms of looper time, about one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until done holds, for 10 s at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the looper 20 ms and sleeps 20 ms of real time, so 500 passes give 10
        // s.
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The real sleep lets background load threads run; advancing the looper clock alone
            // doesn't.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits for a load thread's message, for 10 s at most, without running the main looper. */
    public static void waitForMessage(Handler handler, int what) throws InterruptedException {
        // The looper isn't run, so the message stays queued where hasMessages can see it.
        for (int i = 0; i < 500 && !handler.hasMessages(what); i++) {
            Thread.sleep(20);
        }
        // Checked again, since the loop also ends on timeout.
        if (!handler.hasMessages(what)) {
            fail("no message " + what);
        }
    }

    /** Waits for a load thread's message, then runs the main looper. */
    public static void awaitMessage(Handler handler, int what) throws InterruptedException {
        waitForMessage(handler, what);
        // Runs the queued message on the main thread.
        idle();
    }
}
