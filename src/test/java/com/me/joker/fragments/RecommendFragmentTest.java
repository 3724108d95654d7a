/*
 * Drives the daily list in MainActivity's third tab through Robolectric against the local
 * JokeSites server. It covers the first load and its cache, pull-to-refresh offline and online,
 * and a retry after a failed load. Each test opens the tab with openTab, then waits on the
 * fragment's adapter, no-data view or handler before checking row titles, images and source rows.
 */
package com.me.joker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.me.joker.AppDriver;
import com.me.joker.MainActivity;
import com.me.joker.R;
import com.me.joker.util.CacheUtil;

import jokesites.JokeSites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    /**
     * Clicking tab3 brings up the fragment at tab index 2. The wait covers the time until it
     * exists, so the cast never sees null.
     */
    private static RecommendFragment openTab(MainActivity main) throws Exception {
        main.findViewById(R.id.tab3).performClick();
        AppDriver.await(() -> AppDriver.tab(main, 2) != null);
        return (RecommendFragment) AppDriver.tab(main, 2);
    }

    @Test
    public void dailyListFillsItsTabWithImagesOnlyAndIsCached() throws Exception {
        RecommendFragment daily = openTab(AppDriver.startMain());
        AppDriver.await(() -> daily.adapter != null);
        // All 7 entries come in one list. Entry 3's picture is imagePath(3), /img/4.png, on the
        // daily site's host. While every entry has a picture, row 3's source row is GONE.
        assertEquals(JokeSites.JOKES.length, daily.adapter.getCount());
        View row = daily.adapter.getView(3, null, daily.jokeList);
        assertEquals(JokeSites.JOKES[3][0], ((TextView) row.findViewById(R.id.jokeTitle)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.jokeImage).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.fromInfo).getVisibility());
        assertEquals("http://baozoumanhua.com/img/4.png", daily.jokes.get(3).getImageUrl());
        // The "recommend" cache contains the last entry, JOKES[6], so the whole list was stored.
        assertTrue(CacheUtil.getString(daily.context, "recommend", "").contains(JokeSites.JOKES[6][0]));
    }

    @Test
    public void pullToRefreshShowsTheChangedListWithSources() throws Exception {
        RecommendFragment daily = openTab(AppDriver.startMain());
        AppDriver.await(() -> daily.adapter != null);
        // Offline, a refresh stops the spinner and shows the network view instead of loading.
        AppDriver.setOnline(false);
        daily.refreshLayout.setRefreshing(true);
        daily.onRefresh();
        assertFalse(daily.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, daily.networkLayout.getVisibility());

        AppDriver.setOnline(true);
        // Online again, the served list changes: entry 0 gets a new title and, with dailyPictures
        // at 6, entry 6 comes without a picture. The finally block restores both shared statics
        // even if the wait throws, because other tests read them.
        String title = JokeSites.JOKES[0][0];
        JokeSites.JOKES[0][0] = "新" + title;
        JokeSites.dailyPictures = JokeSites.JOKES.length - 1;
        try {
            daily.onRefresh();
            AppDriver.awaitMessage(daily.handler, 1);
        } finally {
            JokeSites.JOKES[0][0] = title;
            JokeSites.dailyPictures = JokeSites.JOKES.length;
        }
        // The refreshed list shows entry 0's new title with its source row visible, and the last
        // row keeps its title.
        View row = daily.jokeList.getAdapter().getView(0, null, daily.jokeList);
        assertEquals("新" + title, ((TextView) row.findViewById(R.id.jokeTitle)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.fromInfo).getVisibility());
        row = daily.jokeList.getAdapter().getView(JokeSites.JOKES.length - 1, null, daily.jokeList);
        assertEquals(JokeSites.JOKES[JokeSites.JOKES.length - 1][0],
                ((TextView) row.findViewById(R.id.jokeTitle)).getText().toString());
    }

    @Test
    public void failedDailyListShowsNoDataWhoseTapRetries() throws Exception {
        // With the sites down the first load fails and shows the no-data view. Restarting the
        // server and tapping that view retries the load and fills all 7 rows.
        AppDriver.sitesDown();
        RecommendFragment daily = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppDriver.await(() -> daily.noDataLayout.getVisibility() == View.VISIBLE);

        JokeSites.start();
        daily.noDataLayout.performClick();
        AppDriver.await(() -> daily.adapter != null);
        assertEquals(View.GONE, daily.noDataLayout.getVisibility());
        assertEquals(JokeSites.JOKES.length, daily.adapter.getCount());
        View row = daily.adapter.getView(0, null, daily.jokeList);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fromInfo).getVisibility());
    }
}
