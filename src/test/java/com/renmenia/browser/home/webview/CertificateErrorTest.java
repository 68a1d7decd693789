/*
 * Drives the shown web view's client through certificate errors on two pages and checks the
 * warning dialog's texts and what each of its three buttons does to the SslErrorHandler. The
 * dialog_cancel button makes the handler proceed, while dialog_confirm and dialog_neutral cancel
 * it. After dialog_confirm the lock icon is shown at level 1, and each click must also dismiss the
 * dialog.
 */
package com.renmenia.browser.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

/** Job 3: the certificate warning; Continue proceeds with the load, Go back cancels it and marks the page insecure, Cancel cancels it. */
@RunWith(RobolectricTestRunner.class)
public class CertificateErrorTest {

    private static final String FIRST = "https://self-signed.example/";
    private static final String SECOND = "https://expired.example/";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void continueProceedsAndGoBackCancelsAndMarksThePage() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(FIRST)));
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        // The client is taken from the web view's shadow and called directly, so no real load
        // takes place.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Each error follows onPageStarted for its URL, as it would arrive during that page's
        // load.
        client.onPageStarted(web, FIRST, null);
        SslErrorHandler continued = new SslErrorHandler();
        client.onReceivedSslError(web, continued, error(SslError.SSL_UNTRUSTED, FIRST));
        assertEquals(List.of(List.of("Security warning", "There are problems with the security certificate of this site.",
                "Go back", "Cancel", "Continue")), AppHost.dialogTexts());
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertTrue(shadowOf(continued).wasProceedCalled());
        assertEquals(List.of(), AppHost.dialogTexts());
        client.onPageFinished(web, FIRST);

        client.onPageStarted(web, SECOND, null);
        SslErrorHandler refused = new SslErrorHandler();
        client.onReceivedSslError(web, refused, error(SslError.SSL_EXPIRED, SECOND));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertTrue(shadowOf(refused).wasCancelCalled());
        assertFalse(shadowOf(refused).wasProceedCalled());
        assertEquals(List.of(), AppHost.dialogTexts());
        ImageView lock = activity.findViewById(R.id.lock_icon);
        assertTrue(lock.isShown());
        // Level 1 of the lock drawable is the state the test expects for the page whose load was
        // refused.
        assertEquals(1, lock.getDrawable().getLevel());

        // Cancel, like back, only cancels the load.
        SslErrorHandler cancelled = new SslErrorHandler();
        // There is no new onPageStarted, so this third error comes again on the second page.
        client.onReceivedSslError(web, cancelled, error(SslError.SSL_EXPIRED, SECOND));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_neutral));
        assertTrue(shadowOf(cancelled).wasCancelCalled());
    }

    /**
     * Builds an SslError of the given type for url; the certificate is the same in every call, so
     * only the type and URL differ.
     */
    private static SslError error(int error, String url) {
        return new SslError(error, new SslCertificate("CN=site", "CN=issuer", new Date(0), new Date(0)), url);
    }
}
