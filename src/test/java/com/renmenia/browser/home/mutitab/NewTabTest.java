/*
 * Fills the browser up to the tab limit from the max_tab integer resource and checks the
 * switcher's new-tab button below and at that limit. Below the limit, the tap shows a home tab
 * with no web view and no toast. At the limit, a toast is shown, and the count, the page on screen
 * and the URL bar stay as they were.
 */
package com.renmenia.browser.home.mutitab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewTabTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void newTabOpensAHomeTabUpToTheLimit() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        int max = activity.getResources().getInteger(R.integer.max_tab);
        // Opens one page fewer than the limit, so the new-tab tap brings the count to exactly the
        // limit; with a limit of 5, four pages are opened and the count reads 5 after the tap.
        String[] urls = new String[max - 1];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = "http://example.com/" + i;
        }
        AppHost.openTabs(activity, urls);

        AppHost.click(activity.findViewById(R.id.tabs_button));
        AppHost.click(activity.findViewById(R.id.new_tab_button));
        AppHost.settle(300);
        assertNull(AppHost.shownWebView(activity.getWindow().getDecorView()));
        assertEquals(String.valueOf(max), count(activity));
        // No toast has been shown yet, so the latest toast text is null.
        assertNull(ShadowToast.getTextOfLatestToast());

        // At the limit a toast says so, and the page on screen stays.
        AppHost.openTabs(activity, "http://example.com/last");
        AppHost.click(activity.findViewById(R.id.tabs_button));
        AppHost.click(activity.findViewById(R.id.new_tab_button));
        AppHost.settle(300);
        assertEquals(activity.getString(R.string.toast_max_page), ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(max), count(activity));
        assertEquals("http://example.com/last",
                shadowOf(AppHost.shownWebView(activity.getWindow().getDecorView())).getLastLoadedUrl());
        assertEquals("http://example.com/last", ((TextView) activity.findViewById(R.id.input_view)).getText().toString());
    }

    private static String count(BrowserActivity activity) {
        return ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString();
    }
}
