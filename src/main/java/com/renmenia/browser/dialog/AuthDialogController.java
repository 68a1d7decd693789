package com.renmenia.browser.dialog;

import android.net.http.SslError;
import android.support.v4.app.FragmentActivity;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.renmenia.browser.home.enter.TabManager;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.tab.WebTab;

/**
 * Shows the dialogs a page asks for on behalf of TabManager and answers the page's handler with
 * the user's choice: the HTTP sign-in dialog, and Continue past a certificate error.
 */
public class AuthDialogController {

    private final FragmentActivity activity;

    /**
     * The dialogs are shown on activity; TabManager passes itself but needs nothing else here.
     */
    public AuthDialogController(FragmentActivity activity, TabManager tabManager) {
        this.activity = activity;
    }

    /**
     * OK keeps the user name and password for host and realm in the tab's WebView, where
     * TabManager.onReceivedHttpAuthRequest looks them up next time, and signs in with them. Cancel
     * or back cancels the request.
     */
    public void showHttpAuthDialog(final Tab tab, final HttpAuthHandler handler, String host, String realm) {
        InputDialog dialog = new InputDialog(activity, host, realm);
        dialog.setConfirmListener(new OnSelectedListener() {
            @Override
            public void onSelected(String host, String realm, String username, String password) {
                if (tab instanceof WebTab) {
                    ((WebTab) tab).getWebView().setHttpAuthUsernamePassword(host, realm, username, password);
                }
                handler.proceed(username, password);
            }
        });
        dialog.setCancelListener(new CompleteCallback() {
            @Override
            public void onComplete() {
                handler.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Reached through TabManager.onReceivedSslError when the user chose Continue on the page's SSL
     * warning (JJWebViewClient's dialog): the load goes on despite the error.
     */
    public void showSslErrorDialog(WebView view, SslErrorHandler handler, SslError error) {
        handler.proceed();
    }
}
