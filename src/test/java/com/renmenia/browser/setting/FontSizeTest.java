/*
 * Follows a font size choice from the general settings page into storage, into the row's shown
 * value and into the text zoom of a page already open in the browser. It then checks that
 * reopening the dialog marks the new choice.
 */
package com.renmenia.browser.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {

    @BeforeClass
    public static void server() throws Exception {
        // An offered version of 0 lies below the app's own version code, so the start-up update
        // check raises no offer and the first dialog read below is the font size one.
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void chosenSizeIsStoredShownAndZoomsPages() throws Exception {
        BrowserActivity browser = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wikipedia.org/")));
        WebView page = AppHost.shownWebView(browser.getWindow().getDecorView());
        browser.startActivity(new Intent(browser, SettingActivity.class));
        SettingActivity settings = AppHost.startNext(browser);
        AppHost.click(settings.findViewById(R.id.sm_item_cleardata));
        assertEquals("Normal", SettingsScreen.value(settings, R.id.commom_fontsize));

        AppHost.click(settings.findViewById(R.id.commom_fontsize));
        assertEquals(List.of("Font size", "Large", "Normal", "Small", "OK"), AppHost.dialogTexts().get(0));
        assertTrue(AppHost.listDialogRadio(1).isChecked());
        // Index 0 is Large: it is stored as 125, shown as Large, and applied as a text zoom of 125
        // to the page that was already open.
        AppHost.chooseInListDialog(0);
        assertEquals(125, AppPrefs.getBrowserInt("setting_font_size"));
        assertEquals("Large", SettingsScreen.value(settings, R.id.commom_fontsize));
        assertEquals(125, page.getSettings().getTextZoom());

        AppHost.click(settings.findViewById(R.id.commom_fontsize));
        assertTrue(AppHost.listDialogRadio(0).isChecked());
    }
}
