/*
 * Sends three HTTP sign-in requests through the shown web view's client. The first, for realm
 * Staff, is answered from the dialog; the second, for the same realm, is answered without a
 * dialog; the third, for realm Admins, is cancelled from the dialog. A WebView shadow registered
 * through @Config keeps the stored name and password in a static map, and each Auth handler
 * records the answer it receives.
 */
package com.renmenia.browser.home.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job 2: a page asking for HTTP sign-in gets the typed name and password, later the stored ones; Cancel cancels. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HttpSignInTest.ShadowAuthWebView.class)
public class HttpSignInTest {

    private static final String PAGE = "http://intranet.example/";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void signInDialogAnswersAndItsCredentialsAreReused() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.loadPage(web, PAGE, "Intranet");
        WebViewClient client = shadowOf(web).getWebViewClient();

        Auth first = new Auth();
        client.onReceivedHttpAuthRequest(web, first, "intranet.example", "Staff");
        // The dialog title joins host and realm, and its buttons are Cancel and OK.
        assertEquals(List.of(List.of("Sign in to intranet.example Staff", "Cancel", "OK")), AppHost.dialogTexts());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.text_input1)).setText("ann");
        ((TextView) dialog.findViewById(R.id.text_input2)).setText("secret");
        // The positive button hands the typed name and password to the handler, recorded here as
        // "ann:secret".
        AppHost.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("ann:secret", first.answer);

        // The next request for the same realm signs in with what was typed, without asking.
        Auth again = new Auth();
        client.onReceivedHttpAuthRequest(web, again, "intranet.example", "Staff");
        assertEquals(List.of(), AppHost.dialogTexts());
        // Same host and realm as the first request, so the answer equals the first one and no
        // dialog appears.
        assertEquals("ann:secret", again.answer);

        Auth other = new Auth();
        // A different realm gives a different key, so nothing is found and the dialog is shown
        // again.
        client.onReceivedHttpAuthRequest(web, other, "intranet.example", "Admins");
        AppHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("cancel", other.answer);
    }

    /** The host's WebView with its sign-in store (Robolectric's keeps none); one store for all views, as the device's. */
    @Implements(WebView.class)
    public static class ShadowAuthWebView extends ShadowWebView {
        /**
         * Keyed by host and realm joined with "/", so "intranet.example" and "Staff" give
         * "intranet.example/Staff"; a later put for the same key replaces the pair.
         */
        private static final Map<String, String[]> STORE = new HashMap<>();

        @Implementation
        protected void setHttpAuthUsernamePassword(String host, String realm, String username, String password) {
            STORE.put(host + "/" + realm, new String[] {username, password});
        }

        @Implementation
        protected String[] getHttpAuthUsernamePassword(String host, String realm) {
            // Returns null when nothing was stored for this host and realm.
            return STORE.get(host + "/" + realm);
        }
    }

    /** The page's request, as the engine hands it over on a first attempt. */
    private static class Auth extends HttpAuthHandler {
        /**
         * Stays null until the host calls proceed or cancel.
         */
        String answer;

        @Override
        public boolean useHttpAuthUsernamePassword() {
            // Returning true lets the host use a stored name and password for this request.
            return true;
        }

        @Override
        public void proceed(String username, String password) {
            answer = username + ":" + password;
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }
}
