/*
 * Checks the no-image menu item across two open tabs. Each tap flips the "no_image_mode"
 * preference and shows a toast, and the open menu's icon is checked after the first two taps.
 * Whether each tab's WebView still loads images depends on the network that downloadDevice
 * reports. On mobile data, turning the mode on stops images in every tab and turning it off
 * restores them. On Wi-Fi the preference is set but images keep loading.
 */
package com.renmenia.browser.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoImageModeTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void noImageItemTogglesSettingIconAndPagesImagesOnMobileDataNotOnWifi() {
        // Mobile data is reported as connected before launch, so the first two taps run in the
        // mobile case.
        AppHost.downloadDevice(false);
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.openTabs(activity, "http://example.com/one");
        WebView one = AppHost.shownWebView(activity.getWindow().getDecorView());
        // The first address is loaded again in the tab already showing it, then a new tab opens
        // for the second. That leaves two tabs, whose WebViews are one and two.
        AppHost.openTabs(activity, "http://example.com/one", "http://example.com/two");
        WebView two = AppHost.shownWebView(activity.getWindow().getDecorView());
        // Images load by default before the mode is ever turned on.
        assertTrue(one.getSettings().getLoadsImagesAutomatically());

        // On mobile data the pages stop loading images.
        MenuScreen.tap(activity, R.id.btn_no_image);
        assertEquals(activity.getString(R.string.switch_is_no_image), ShadowToast.getTextOfLatestToast());
        assertTrue(AppPrefs.getBrowserBoolean("no_image_mode"));
        assertFalse(one.getSettings().getLoadsImagesAutomatically());
        assertFalse(two.getSettings().getLoadsImagesAutomatically());
        MenuScreen.open(activity);
        assertEquals(R.drawable.menu_noimg_open, MenuScreen.icon(activity, R.id.img_no_image));

        // Tapped again (here from the open menu), images are back.
        AppHost.click(activity.findViewById(R.id.btn_no_image));
        AppHost.settle(600);
        assertEquals(activity.getString(R.string.switch_is_image_load), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.getBrowserBoolean("no_image_mode"));
        assertTrue(one.getSettings().getLoadsImagesAutomatically());
        assertTrue(two.getSettings().getLoadsImagesAutomatically());
        MenuScreen.open(activity);
        assertEquals(R.drawable.menu_noimg, MenuScreen.icon(activity, R.id.img_no_image));

        // On Wi-Fi the mode is set but images still load.
        AppHost.downloadDevice(true);
        AppHost.click(activity.findViewById(R.id.btn_no_image));
        AppHost.settle(600);
        assertTrue(AppPrefs.getBrowserBoolean("no_image_mode"));
        assertTrue(one.getSettings().getLoadsImagesAutomatically());
        assertTrue(two.getSettings().getLoadsImagesAutomatically());
    }
}
