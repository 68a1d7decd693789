package com.renmenia.browser.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** What a long press offers for each kind of hit; LongPressMenuTest uses the items. */
@RunWith(RobolectricTestRunner.class)
public class LongPressRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void eachHitTypeOffersItsItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JJWebView web = new JJWebView(activity, null);
        activity.setContentView(web);

        assertEquals(List.of("Open", "Open in new tab", "Open in background", "Copy link"),
                offered(web, WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://a.example/"));
        // For an image that is a link the hit gives the image's address, so the image is what is offered.
        assertEquals(List.of("Save image"), offered(web, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "http://a.example/i.png"));
        assertEquals(List.of("Call", "Copy"), offered(web, WebView.HitTestResult.PHONE_TYPE, "5550100"));
        assertEquals(List.of("Send email", "Copy"), offered(web, WebView.HitTestResult.EMAIL_TYPE, "ann@example.com"));

        // Anything else, or a hit without an address, is left to the engine's own long press.
        assertNull(offered(web, WebView.HitTestResult.EDIT_TEXT_TYPE, "typed"));
        assertNull(offered(web, WebView.HitTestResult.SRC_ANCHOR_TYPE, ""));
    }

    /** The items of the menu a long press opens, or null when the press is not taken. */
    private static List<String> offered(WebView web, int type, String extra) {
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        if (!shadowOf(web).getOnLongClickListener().onLongClick(web)) {
            return null;
        }
        return AppHost.visibleTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }
}
