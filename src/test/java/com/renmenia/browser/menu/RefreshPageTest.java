package com.renmenia.browser.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshPageTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void refreshItemReloadsThePageOnScreen() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.openTabs(activity, "http://example.com/one");
        WebView one = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.openTabs(activity, "http://example.com/one", "http://example.com/two");
        WebView two = AppHost.shownWebView(activity.getWindow().getDecorView());

        // Only the page on screen reloads.
        MenuScreen.tap(activity, R.id.btn_refresh_page);
        assertEquals(1, shadowOf(two).getReloadInvocations());
        assertEquals(0, shadowOf(one).getReloadInvocations());
        assertNull(activity.findViewById(R.id.menu));
    }
}
