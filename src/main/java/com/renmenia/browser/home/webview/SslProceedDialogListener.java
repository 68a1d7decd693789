/*
 * Handles the proceed button of the SSL warning by passing the web view, the pending handler and
 * the error back to the tab manager for handling.
 */
package com.renmenia.browser.home.webview;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.home.enter.TabManager;

class SslProceedDialogListener extends DialogListener {

    final JJWebViewClient host;
    final WebView webView;
    final SslErrorHandler handler;
    final SslError error;

    SslProceedDialogListener(JJWebViewClient host, WebView webView, SslErrorHandler handler, SslError error) {
        this.host = host;
        this.webView = webView;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void onClick(View v) {
        // Only a client whose callback is a TabManager forwards the error; for any other callback
        // the click does nothing and leaves the handler and dialog untouched.
        if (host.enterCallback instanceof TabManager) {
            ((TabManager) host.enterCallback).onReceivedSslError(webView, handler, error);
        }
    }
}
