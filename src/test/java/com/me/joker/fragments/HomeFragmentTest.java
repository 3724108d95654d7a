/*
 * Tests HomeFragment's joke list against the JokeSites server. The first page fills the adapter,
 * is cached under the "home" key and shows the ad header. A later start while offline shows the
 * cached list with the network bar, and a retry reloads once online. Pull-to-refresh shows changed
 * data with a toast, and a row's share button opens a bottom panel. Loads report back through the
 * fragment's handler, so the tests run the looper until the fragment's state changes.
 */
package com.me.joker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.me.joker.AppDriver;
import com.me.joker.MainActivity;
import com.me.joker.R;
import com.me.joker.adapter.JokeAdapter;
import com.me.joker.util.CacheUtil;

import jokesites.JokeSites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Starts MainActivity and runs the looper until the first tab's fragment has an adapter, which
     * marks that a list has been shown.
     */
    private static HomeFragment loadedHome() throws Exception {
        MainActivity main = AppDriver.startMain();
        HomeFragment home = (HomeFragment) AppDriver.tab(main, 0);
        AppDriver.await(() -> home.adapter != null);
        return home;
    }

    @Test
    public void firstPageFillsTheListIsCachedAndTheAdHeaderShows() throws Exception {
        HomeFragment home = loadedHome();
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertEquals(JokeSites.PER_PAGE, home.adapter.getCount());
        // Row 1 is a plain-text joke: its title and content match the second joke and its image
        // view is gone.
        View row = home.adapter.getView(1, null, home.jokeList);
        assertEquals(JokeSites.JOKES[1][0], ((TextView) row.findViewById(R.id.jokeTitle)).getText().toString());
        assertEquals(JokeSites.JOKES[1][1], ((TextView) row.findViewById(R.id.jokeContent)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.jokeImage).getVisibility());
        // The cache holds the list as text, so finding the third joke's content in it shows that
        // the page was saved.
        assertTrue(CacheUtil.getString(home.context, "home", "").contains(JokeSites.JOKES[2][1]));
        assertEquals(View.VISIBLE, home.adContainer.getVisibility());
    }

    @Test
    public void cachedListShowsAtNextStartOfflineAndRetryLoadsOnceOnline() throws Exception {
        // The first start fills the cache, and the second start, made offline, must show that
        // cached list.
        loadedHome();
        AppDriver.setOnline(false);
        HomeFragment home = (HomeFragment) AppDriver.tab(AppDriver.startMain(), 0);
        JokeAdapter cached = home.adapter;
        assertEquals(JokeSites.PER_PAGE, cached.getCount());
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, home.networkLayout.getVisibility());

        // A retry while still offline keeps the network bar showing, and a refresh started offline
        // stops refreshing at once.
        home.networkLayout.performClick();
        assertEquals(View.VISIBLE, home.networkLayout.getVisibility());
        home.refreshLayout.setRefreshing(true);
        home.onRefresh();
        assertFalse(home.refreshLayout.isRefreshing());

        AppDriver.setOnline(true);
        home.networkLayout.performClick();
        assertEquals(View.GONE, home.networkLayout.getVisibility());
        // A new adapter object marks that a fresh load replaced the cached list.
        AppDriver.await(() -> home.adapter != cached);
        assertEquals(JokeSites.PER_PAGE, home.adapter.getCount());
    }

    @Test
    public void pullToRefreshShowsTheChangedPageAndSaysSo() throws Exception {
        HomeFragment home = loadedHome();
        String title = JokeSites.JOKES[0][0];
        // Changes the server's first title so the refresh brings different data. The finally block
        // restores it, because the array is static and later tests read it.
        JokeSites.JOKES[0][0] = "新" + title;
        try {
            home.refreshLayout.setRefreshing(true);
            home.onRefresh();
            // Waits for message 1 on the fragment's handler, then runs the looper so that the
            // message is handled.
            AppDriver.awaitMessage(home.handler, 1);
        } finally {
            JokeSites.JOKES[0][0] = title;
        }
        // Reads the row through the list's own adapter, skipping the header views, so the row is
        // the first one the screen shows.
        View row = home.jokeList.getAdapter().getView(home.jokeList.getHeaderViewsCount(), null, home.jokeList);
        assertEquals("新" + title, ((TextView) row.findViewById(R.id.jokeTitle)).getText().toString());
        assertEquals(home.getString(R.string.refresh_over), ShadowToast.getTextOfLatestToast());
        assertFalse(home.refreshLayout.isRefreshing());
    }

    @Test
    public void shareTextOpensTheSharePanelAtTheBottom() throws Exception {
        HomeFragment home = loadedHome();
        home.adapter.getView(0, null, home.jokeList).findViewById(R.id.shareText).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The share panel's window must sit at the bottom of the screen and use the risestyle
        // animation.
        assertEquals(Gravity.BOTTOM, panel.getWindow().getAttributes().gravity);
        assertEquals(R.style.risestyle, panel.getWindow().getAttributes().windowAnimations);
    }
}
