package com.renmenia.browser.dialog;

import android.net.http.SslError;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.home.enter.TabManager;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.tab.WebTab;

/**
 * Shows the dialogs a page asks for on behalf of TabManager and answers the page's handler with
 * the user's choice: the HTTP sign-in dialog and the SSL certificate warning.
 */
public class AuthDialogController {

    /**
     * Message for each SslError primary error code, from SSL_NOTYETVALID (0) to SSL_INVALID (5).
     */
    private static final int[] SSL_ERROR_MESSAGES = {
            R.string.ssl_not_yet_valid,
            R.string.ssl_expired,
            R.string.ssl_mismatch,
            R.string.ssl_untrusted,
            R.string.ssl_date_invalid,
            R.string.ssl_invalid
    };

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
     * Go back cancels the load and Continue proceeds. View certificate shows the certificate and
     * then this warning again. Back does not close the warning, so the handler always gets an
     * answer.
     */
    public void showSslErrorDialog(final WebView view, final SslErrorHandler handler, final SslError error) {
        int primaryError = error.getPrimaryError();
        int message = primaryError >= 0 && primaryError < SSL_ERROR_MESSAGES.length
                ? SSL_ERROR_MESSAGES[primaryError] : R.string.ssl_unknown;

        SslErrorDialogFragment fragment = SslErrorDialogFragment.newInstance(
                R.string.security_warning,
                message,
                R.string.ssl_go_back,
                R.string.view_certificate,
                R.string.ssl_continue,
                new DialogListener() {
                    @Override
                    public void onClick(View v) {
                        handler.cancel();
                    }
                },
                new DialogListener() {
                    @Override
                    public void onClick(View v) {
                        showCertificateDialog(view, handler, error);
                    }
                },
                new DialogListener() {
                    @Override
                    public void onClick(View v) {
                        handler.proceed();
                    }
                });
        fragment.setCancelable(false);
        fragment.show(activity);
    }

    private void showCertificateDialog(final WebView view, final SslErrorHandler handler, final SslError error) {
        GenericDialog dialog = new GenericDialog(activity);
        dialog.setTitle(R.string.view_certificate);
        dialog.setMessageText(error.getCertificate().toString());
        dialog.setPositiveButton(R.string.ok, new DialogListener() {
            @Override
            public void onClick(View v) {
                showSslErrorDialog(view, handler, error);
            }
        });
        dialog.hideCancelButton();
        dialog.setCancelable(false);
        dialog.build();
        dialog.show();
    }
}
