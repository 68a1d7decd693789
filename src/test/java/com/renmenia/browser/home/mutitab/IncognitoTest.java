/*
 * Toggles private browsing from the tab switcher twice, once with the icon button and once with
 * the label beside it. After each switch it checks the label text, the icon's drawable resource,
 * the toast and the stored "incognito" preference. The switcher is reopened after each toggle, so
 * the checks read the state it shows when it is built.
 */
package com.renmenia.browser.home.mutitab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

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
public class IncognitoTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void incognitoButtonTogglesModeIconLabelAndToast() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.openTabs(activity, "http://example.com/one");

        AppHost.click(activity.findViewById(R.id.tabs_button));
        // Before any toggle, the switcher offers to enter the mode and shows the off icon.
        assertEquals(activity.getString(R.string.in_private_mode), label(activity));
        assertEquals(R.drawable.btn_incognito_mode_off, icon(activity));
        AppHost.click(activity.findViewById(R.id.incognito_button));
        AppHost.settle(300);
        assertEquals(activity.getString(R.string.in_private_mode_enable), ShadowToast.getTextOfLatestToast());
        // The mode is kept in the browser preferences under "incognito", and the test reads it
        // back from there directly.
        assertTrue(AppPrefs.getBrowserBoolean("incognito"));

        // Shown again, the switcher shows the mode; its label turns it off.
        AppHost.click(activity.findViewById(R.id.tabs_button));
        assertEquals(activity.getString(R.string.btn_title_hide_mode), label(activity));
        assertEquals(R.drawable.btn_incognito_mode_on, icon(activity));
        // The label is itself clickable and toggles the mode just as the button does.
        AppHost.click(activity.findViewById(R.id.incognito_label));
        AppHost.settle(300);
        assertEquals(activity.getString(R.string.in_private_mode_disable), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.getBrowserBoolean("incognito"));
        AppHost.click(activity.findViewById(R.id.tabs_button));
        assertEquals(activity.getString(R.string.in_private_mode), label(activity));
        assertEquals(R.drawable.btn_incognito_mode_off, icon(activity));
    }

    private static String label(BrowserActivity activity) {
        return ((TextView) activity.findViewById(R.id.incognito_label)).getText().toString();
    }

    /**
     * Returns the resource id the button's current drawable was created from, read through the
     * Robolectric shadow, so the check compares ids instead of drawable instances.
     */
    private static int icon(BrowserActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.incognito_button)).getDrawable()).getCreatedFromResId();
    }
}
