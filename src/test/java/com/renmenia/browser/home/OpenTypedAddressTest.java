/*
 * Types an address into the URL bar and follows its load by calling the WebView's client and
 * chrome callbacks by hand. Along the way it checks the bar text, the progress bar, the lock icon,
 * the title offered on focus, and the visit stored in history. ShadowTitledWebView is installed so
 * the test can set the title the WebView reports. A second, https address then loads in the same
 * WebView, shows the lock and adds a second history row.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.host.ShadowTitledWebView;
import com.renmenia.browser.model.data.SiteBean;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTitledWebView.class)
public class OpenTypedAddressTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void typedAddressOpensShowsProgressAndTitleAndIsStored() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Input of only spaces opens nothing, so no WebView is shown afterwards.
        AppHost.typeInUrlBar(activity, "   ");
        assertNull(AppHost.shownWebView(activity.getWindow().getDecorView()));
        AppHost.typeInUrlBar(activity, "example.com/page");

        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        String url = "http://example.com/page";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page area fills the tab (Robolectric's WebView itself has no size).
        View pageArea = (View) web.getParent();
        assertEquals(((View) pageArea.getParent()).getHeight(), pageArea.getHeight());
        TextView bar = activity.findViewById(R.id.input_view);
        ProgressBar progress = activity.findViewById(R.id.progress_view);

        WebViewClient client = shadowOf(web).getWebViewClient();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        client.onPageStarted(web, url, null);
        // A progress of 60 stands for a page that is half loaded.
        chrome.onProgressChanged(web, 60);
        AppHost.settle(0);
        assertEquals(url, bar.getText().toString());
        assertTrue(progress.isShown());
        // During the load, the bar shows the full URL and the progress bar shows the 60 reported.
        assertEquals(60, progress.getProgress());

        ((ShadowTitledWebView) Shadow.extract(web)).setPageTitle("Example Page");
        chrome.onReceivedTitle(web, "Example Page");
        chrome.onProgressChanged(web, 100);
        client.onPageFinished(web, url);
        AppHost.settle(0);
        assertEquals(url, bar.getText().toString());
        // After progress reaches 100 and the page finishes, the progress bar is GONE. The lock
        // stays GONE because this page is plain http.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lock_icon).getVisibility());
        // Focusing the bar offers the page's title, selected, for typing over.
        bar.requestFocus();
        AppHost.settle(0);
        assertEquals("Example Page", bar.getText().toString());
        // The first stored visit must hold this page's URL and the title received for it.
        SiteBean visit = DaoFactory.getInstance(activity).getHistoryDao().queryAll().get(0);
        assertEquals(url, visit.getUrl());
        assertEquals("Example Page", visit.getTitle());

        // An https address opens in the same tab, and its page shows the lock.
        AppHost.typeInUrlBar(activity, "https://example.org/");
        // The https address loads into the same WebView object, so it did not open a new tab.
        assertEquals("https://example.org/", shadowOf(web).getLastLoadedUrl());
        AppHost.loadPage(web, "https://example.org/", "Example Org");
        ImageView lock = activity.findViewById(R.id.lock_icon);
        assertTrue(lock.isShown());
        // The lock is shown for the https page with drawable level 0.
        assertEquals(0, lock.getDrawable().getLevel());
        // Two rows now, one for each page that finished loading.
        assertEquals(2, DaoFactory.getInstance(activity).getHistoryDao().queryAll().size());
    }
}
