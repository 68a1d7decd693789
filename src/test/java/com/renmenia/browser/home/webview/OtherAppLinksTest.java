/*
 * Checks how the WebViewClient that the app installs routes links that leave the page. The test
 * launches with a VIEW intent for a shop page, delivers that page's load events, then calls
 * shouldOverrideUrlLoading directly with sample addresses. follow() requires the client to take
 * over the load and the activity to have started a VIEW intent in the browsable category. The test
 * then checks that intent's data. A plain https address must be left to the page, with no intent
 * started.
 */
package com.renmenia.browser.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 8 and its routing rules: tel:, mailto:, intent: and market: links leave the page for the app
 * that takes them (only apps that accept browser links, never a component the page names); web
 * addresses stay in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppLinksTest {

    private static final String PAGE = "http://shop.example/";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void nonWebLinksGoToOtherApps() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.loadPage(web, PAGE, "Shop");
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertEquals("tel:5550100", follow(activity, client, web, "tel:5550100").getDataString());
        // The intent: address names a scheme, a package and an explicit component; the checks
        // below show how it is turned into an intent.
        Intent scan = follow(activity, client, web,
                "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;component=com.example.scanner/.Hidden;end");
        assertEquals("zxing://scan/", scan.getDataString());
        assertEquals("com.example.scanner", scan.getPackage());
        // The component that the address names is dropped, while the package is kept.
        assertNull(scan.getComponent());

        assertFalse(client.shouldOverrideUrlLoading(web, "https://shop.example/cart"));
        // Both earlier intents were already taken off the queue by follow(), so null here means
        // the https link started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static Intent follow(BrowserActivity activity, WebViewClient client, WebView web, String url) {
        assertTrue(client.shouldOverrideUrlLoading(web, url));
        // Taken off the queue, so each call sees only the intent its own URL started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        return intent;
    }
}
