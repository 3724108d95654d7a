package com.me.joker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobads.SplashAd;

import java.io.FileOutputStream;
import java.time.Duration;

import jokesites.JokeSites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric, the app's host, runs only under JUnit, so this class does what a device
 * would, outside the plain test run. It starts the joke-sites stand-in, launches AppStart, lets the
 * splash end, follows its intent to MainActivity, waits for each tab's first load, prints the rows
 * that each tab shows and saves the main screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHostRun {

    private static final int[] TABS = {R.id.tab1, R.id.tab2, R.id.tab3};

    @Test
    public void run() throws Exception {
        JokeSites.start();
        // Window focus is given here because, as AppStartTest shows, a splash that ends without
        // focus only marks its jump pending.
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().windowFocusChanged(true).get();
        // Advancing the looper clock by the splash length lets its dismissal fire; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAd.SHOW_MILLIS));
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println("AppStart showed its splash ad, then started " + next.getComponent().getShortClassName()
                + (start.isFinishing() ? " and finished" : ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int tab = 0; tab < TABS.length; tab++) {
            TextView tabView = (TextView) main.findViewById(TABS[tab]);
            tabView.performClick();
            // The lambda needs an effectively final copy of the loop index.
            int position = tab;
            AppDriver.await(() -> rowCount(list(main, position)) > 0);
            // Fetched again after the wait, since the list exists only once the page is made.
            ListView list = list(main, tab);
            System.out.println("\n[" + tabView.getText() + "] " + rowCount(list) + " rows");
            // Adapter positions count header views first, so joke rows start at the header count.
            for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + rowCount(list); i++) {
                System.out.println("  " + describe(list.getAdapter().getView(i, null, list)));
            }
            // Saved on the first tab only, before any click moves the pager.
            if (tab == 0) {
                saveScreen(main);
            }
        }
    }

    /** Draws the screen, as it is before the pager scrolls, into target/main-screen.png. */
    private static void saveScreen(MainActivity main) throws Exception {
        View screen = main.getWindow().getDecorView();
        // Needs a laid-out decor view; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screen saved as target/main-screen.png)");
    }

    private static ListView list(MainActivity main, int tab) {
        Fragment fragment = AppDriver.tab(main, tab);
        // Null until the pager has made this tab's page and its view.
        View page = fragment == null ? null : fragment.getView();
        return page == null ? null : (ListView) page.findViewById(R.id.mainJokeList);
    }

    private static int rowCount(ListView list) {
        ListAdapter adapter = list == null ? null : list.getAdapter();
        // The count includes header and footer views: 1 ad header, 10 jokes and 1 footer give 12,
        // so 10 rows. Zero while the list or adapter is missing, so await can poll early.
        return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row's title with what else it shows: text, or image and source. */
    private static String describe(View row) {
        StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.jokeTitle)).getText());
        if (row.findViewById(R.id.jokeContent).getVisibility() == View.VISIBLE) {
            text.append(": ").append(((TextView) row.findViewById(R.id.jokeContent)).getText());
        }
        if (row.findViewById(R.id.jokeImage).getVisibility() == View.VISIBLE) {
            // Shows whatever tag the adapter stored on the image view.
            text.append(" [image ").append(row.findViewById(R.id.jokeImage).getTag()).append("]");
        }
        if (row.findViewById(R.id.fromInfo).getVisibility() == View.VISIBLE) {
            text.append(" (").append(((TextView) row.findViewById(R.id.from)).getText()).append(")");
        }
        return text.toString();
    }
}
