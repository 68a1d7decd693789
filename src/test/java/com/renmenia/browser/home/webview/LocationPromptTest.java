/*
 * Calls the geolocation prompt on the chrome clients of two pages and checks the dialog's texts,
 * the answer each page gets through the callback, and when a toast appears. The answer method
 * serves as the permission callback and records each answer as one string. Pages are opened in
 * tabs through open, and the last case raises two prompts at once and answers the older dialog.
 */
package com.renmenia.browser.home.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 4: a page asking for the location gets the allow/block prompt with "remember"; the choice
 * answers the page, with a toast when remembered. After going back to the home tab a new page is
 * asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPromptTest {

    private final List<String> answers = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void choiceAnswersThePageAndToastsWhenRemembered() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        WebView maps = open(activity, "http://maps.example/");

        // this::answer matches the callback's origin, allow and retain parameters.
        shadowOf(maps).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://maps.example", this::answer);
        assertEquals(List.of(List.of("maps.example wants to use your location", "Remember my choice", "Allow", "Block")),
                AppHost.dialogTexts());
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        // The remember checkbox starts ticked, so Allow alone answers remember=true.
        assertEquals(List.of("http://maps.example allow=true remember=true"), answers);
        assertEquals("This site may use your location", ShadowToast.getTextOfLatestToast());

        // Back to the home tab, then a second page.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back returns to the home tab, so the next open loads weather.example in a web view of
        // its own.
        AppHost.settle(0);
        WebView weather = open(activity, "http://weather.example/");
        shadowOf(weather).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://weather.example", this::answer);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Tapping the label unticks the checkbox, so this Block answers remember=false.
        AppHost.click(prompt.findViewById(R.id.dialog_checkbox_label));
        AppHost.click(prompt.findViewById(R.id.dialog_cancel));
        assertEquals(List.of(), AppHost.dialogTexts());
        assertEquals("http://weather.example allow=false remember=false", answers.get(1));
        // Still one toast, because blocking without remembering shows none.
        assertEquals(1, ShadowToast.shownToastCount());

        // Two prompts at once: each dialog answers its own page.
        shadowOf(maps).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://maps.example", this::answer);
        Dialog first = ShadowDialog.getLatestDialog();
        shadowOf(weather).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://weather.example", this::answer);
        // The first dialog is still attached, and its button answers maps.example, not the newer
        // weather prompt.
        AppHost.click(first.findViewById(R.id.dialog_cancel));
        // The new dialog starts with remember ticked again.
        assertEquals("http://maps.example allow=false remember=true", answers.get(2));
    }

    private void answer(String origin, boolean allow, boolean remember) {
        answers.add(origin + " allow=" + allow + " remember=" + remember);
    }

    private static WebView open(BrowserActivity activity, String url) {
        AppHost.openTabs(activity, url);
        return AppHost.shownWebView(activity.getWindow().getDecorView());
    }
}
