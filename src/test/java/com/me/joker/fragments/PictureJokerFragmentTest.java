/*
 * Drives the picture tab of MainActivity through Robolectric against the local JokeSites server.
 * It covers loading the first page, appending the next one at the list bottom, pull-to-refresh,
 * failed and empty pages, and a tap on a row's image. Each test reaches the fragment through
 * AppDriver and waits on its adapter, a view's visibility or its handler's messages before
 * asserting, so checks run only after background loads report back. Expected counts and titles
 * come from JokeSites.JOKES and PER_PAGE.
 */
package com.me.joker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.me.joker.AppDriver;
import com.me.joker.ImageViewActivity;
import com.me.joker.MainActivity;
import com.me.joker.R;
import com.me.joker.util.CacheUtil;

import jokesites.JokeSites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class PictureJokerFragmentTest {

    /**
     * Tab index 1 holds the picture fragment. The wait ends once the first load has built an
     * adapter, so callers can read rows at once.
     */
    private static PictureJokerFragment loadedPictures(MainActivity main) throws Exception {
        PictureJokerFragment pictures = (PictureJokerFragment) AppDriver.tab(main, 1);
        AppDriver.await(() -> pictures.adapter != null);
        return pictures;
    }

    /** Scrolls and lays the list out at once, as a fling would, without running the main looper. */
    private static void scrollTo(ListView list, int position) {
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    @Test
    public void firstPageShowsImageAndSourceAndTheListBottomAppendsTheNextPage() throws Exception {
        // Scrolls and pulls come by touch, so the list is in touch mode and keeps no selection.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        PictureJokerFragment pictures = loadedPictures(AppDriver.startMain());
        assertEquals(JokeSites.PER_PAGE, pictures.adapter.getCount());
        View row = pictures.adapter.getView(0, null, pictures.jokeList);
        assertEquals(View.VISIBLE, row.findViewById(R.id.jokeImage).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.fromInfo).getVisibility());
        assertEquals(JokeSites.JOKES[0][2], ((TextView) row.findViewById(R.id.from)).getText().toString());

        // Two scroll-and-layout passes to the last row make the fragment ask for the next page.
        // The page counter then reads 2.
        scrollTo(pictures.jokeList, pictures.jokeList.getCount() - 1);
        scrollTo(pictures.jokeList, pictures.jokeList.getCount() - 1);
        assertEquals(2, pictures.page);
        // The list and its adapter agree on the row count while a page loads and after a refresh.
        AppDriver.waitForMessage(pictures.handler, 3);
        assertEquals(pictures.jokeList.getAdapter().getCount(), pictures.jokeList.getCount());
        // Back at the top before the page shows, so that no third page loads.
        scrollTo(pictures.jokeList, 0);
        AppDriver.awaitMessage(pictures.handler, 3);
        // Page 2 serves jokes 3 to 5, so the adapter holds 6 rows. Row 3 carries JOKES[3]'s title,
        // and that title is also written to the "picture" cache.
        assertEquals(2 * JokeSites.PER_PAGE, pictures.adapter.getCount());
        assertEquals(JokeSites.JOKES[JokeSites.PER_PAGE][0], pictures.jokes.get(JokeSites.PER_PAGE).getTitle());
        assertTrue(CacheUtil.getString(pictures.context, "picture", "").contains(JokeSites.JOKES[JokeSites.PER_PAGE][0]));

        // Refresh goes back to page 1. After handler message 1, only the first 3 jokes remain and
        // row 0 is JOKES[0] again.
        pictures.onRefresh();
        assertEquals(pictures.jokeList.getAdapter().getCount(), pictures.jokeList.getCount());
        AppDriver.awaitMessage(pictures.handler, 1);
        assertEquals(1, pictures.page);
        assertEquals(JokeSites.PER_PAGE, pictures.adapter.getCount());
        assertEquals(JokeSites.JOKES[0][0], pictures.jokes.get(0).getTitle());
    }

    @Test
    public void failedOrEmptyPageShowsNoDataWhoseTapReloads() throws Exception {
        // With the sites down the first load fails, leaving no adapter and showing the no-data
        // view. A refresh then ends in handler message 2.
        AppDriver.sitesDown();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PictureJokerFragment pictures = (PictureJokerFragment) AppDriver.tab(main, 1);
        AppDriver.await(() -> pictures.noDataLayout.getVisibility() == View.VISIBLE);
        assertNull(pictures.adapter);
        pictures.onRefresh();
        AppDriver.awaitMessage(pictures.handler, 2);

        // Restarting the server lets a tap on the no-data view reload page 1, which hides that
        // view again.
        JokeSites.start();
        pictures.noDataLayout.performClick();
        AppDriver.await(() -> pictures.adapter != null);
        assertEquals(View.GONE, pictures.noDataLayout.getVisibility());
        assertEquals(JokeSites.PER_PAGE, pictures.adapter.getCount());

        // Worked case: 7 jokes / 3 = 2, so page is set to 3. Tapping the list's last row asks for
        // page 4, which starts at index 9, past the 7 jokes. The server sends an empty page, so
        // the no-data view shows and the 3 loaded rows stay.
        pictures.page = JokeSites.JOKES.length / JokeSites.PER_PAGE + 1;
        ListView list = pictures.jokeList;
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        assertEquals(JokeSites.JOKES.length / JokeSites.PER_PAGE + 2, pictures.page);
        AppDriver.awaitMessage(pictures.handler, 2);
        assertEquals(View.VISIBLE, pictures.noDataLayout.getVisibility());
        assertEquals(JokeSites.PER_PAGE, pictures.adapter.getCount());

        // Offline, a refresh turns the spinner off at once instead of loading.
        AppDriver.setOnline(false);
        pictures.refreshLayout.setRefreshing(true);
        pictures.onRefresh();
        assertFalse(pictures.refreshLayout.isRefreshing());
    }

    @Test
    public void rowImageLoadsAndItsTapOpensTheViewerExceptForAGif() throws Exception {
        MainActivity main = AppDriver.startMain();
        PictureJokerFragment pictures = loadedPictures(main);
        View row = pictures.adapter.getView(0, null, pictures.jokeList);
        ImageView image = (ImageView) row.findViewById(R.id.jokeImage);
        // The row's image must arrive from the server before its tap is checked.
        AppDriver.await(() -> image.getDrawable() != null);

        image.performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // Row 0's image is imagePath(0), /img/1.png, on the picture site's host.
        assertEquals("http://www.hao123.com/img/1.png", viewer.getStringExtra("url"));

        // Row 2 is the one gif (/img/3.gif). A tap on it starts no viewer, both on a fresh row and
        // on a row recycled from row 0.
        assertTrue(pictures.jokes.get(2).getImageUrl().endsWith(".gif"));
        pictures.adapter.getView(2, null, pictures.jokeList).findViewById(R.id.jokeImage).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        pictures.adapter.getView(2, row, pictures.jokeList).findViewById(R.id.jokeImage).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
