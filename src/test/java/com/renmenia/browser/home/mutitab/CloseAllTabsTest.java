/*
 * Opens three pages, then uses the switcher's remove-all button and checks that the browser falls
 * back to a single home tab. The switcher list is gone, no web view is shown, the tab count reads
 * 1 and the URL bar is empty and not in editing mode.
 */
package com.renmenia.browser.home.mutitab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseAllTabsTest {

    /**
     * AppHost.server() runs once for the class, before the test launches the activity.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void closeAllLeavesOneHomeTabAndAnEmptyUrlBar() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.openTabs(activity, "http://example.com/one", "http://example.com/two", "http://example.com/three");

        AppHost.click(activity.findViewById(R.id.tabs_button));
        AppHost.click(activity.findViewById(R.id.remove_all_button));
        // Gives the switcher time to close, because the lookups below expect its list to be
        // detached.
        AppHost.settle(300);

        assertNull(activity.findViewById(R.id.tab_list));
        assertNull(AppHost.shownWebView(activity.getWindow().getDecorView()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.input_view)).getText().toString());
        // Closing the switcher leaves the URL bar out of editing (no Cancel).
        assertFalse(activity.findViewById(R.id.action_text).isShown());
        // The shown home navigation view confirms that the tab left over is the home page.
        assertTrue(activity.findViewById(R.id.home_nav_siteview).isShown());
    }
}
