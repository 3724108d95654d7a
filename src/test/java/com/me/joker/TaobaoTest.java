/*
 * Tests the shop screens. MainActivity's banner opens TaobaoKeActivity, whose nine-cell category
 * grid opens TaobaoItemActivity with a from extra of 1 and the category's URL. The item page takes
 * its title from the category label, or from the page's own title when no label is passed. Its
 * back button walks web history before finishing.
 */
package com.me.joker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TaobaoTest {

    /**
     * Builds the page, then feeds its web chrome client a received title, as a loaded page would,
     * so the title handling can be checked.
     */
    private static TaobaoItemActivity openPage(Intent intent) {
        TaobaoItemActivity page = Robolectric.buildActivity(TaobaoItemActivity.class, intent).setup().get();
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "Page title");
        return page;
    }

    @Test
    public void shopBannerOpensTheCategoryGridWhoseBackCloses() throws Exception {
        MainActivity main = AppDriver.startMain();
        // The banner's background alpha must be 80, within a tolerance of 1.
        assertEquals(80, main.findViewById(R.id.taobao).getBackground().getAlpha(), 1);
        main.findViewById(R.id.taobao).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        TaobaoKeActivity shop = Robolectric.buildActivity(TaobaoKeActivity.class, intent).setup().get();

        assertEquals(main.getString(R.string.taobao_item), ((TextView) shop.findViewById(R.id.title)).getText());
        GridView grid = (GridView) shop.findViewById(R.id.catelogyGrid);
        assertEquals(9, grid.getAdapter().getCount());
        // Cell 8, the last of nine, is built without a recycled view and must show the label and
        // icon of categories entry 8.
        View cell = grid.getAdapter().getView(8, null, grid);
        assertEquals(shop.categories.get(8).getLabel(), ((TextView) cell.findViewById(R.id.item_txt)).getText());
        assertEquals(R.drawable.jhs, shadowOf(cell.findViewById(R.id.item_img).getBackground()).getCreatedFromResId());

        shop.findViewById(R.id.title_left).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void categoryOpensItsPageTitledByItsLabelAndBackWalksWebHistoryFirst() {
        TaobaoKeActivity shop = Robolectric.buildActivity(TaobaoKeActivity.class).setup().get();
        GridView grid = (GridView) shop.findViewById(R.id.catelogyGrid);
        // performItemClick invokes the grid's item listener as a tap on position 2 would.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 0);
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(TaobaoItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("from", 0));

        TaobaoItemActivity page = openPage(intent);
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(shop.categories.get(2).getUrl(), web.getLastLoadedUrl());
        assertEquals(shop.categories.get(2).getLabel(), page.titleView.getText().toString());

        // With two history entries, the first back tap goes back once and keeps the page open. The
        // second tap, with nothing left to go back to, finishes the page.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("https://example.com/next");
        page.findViewById(R.id.title_left).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.title_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageWithoutLabelShowsItsOwnTitle() {
        // Only a url extra and no label is passed, so the title falls back to the one the page
        // reports.
        TaobaoItemActivity page = openPage(new Intent(RuntimeEnvironment.getApplication(),
                TaobaoItemActivity.class).putExtra("url", "https://example.com/"));
        assertEquals("Page title", page.titleView.getText().toString());
    }
}
