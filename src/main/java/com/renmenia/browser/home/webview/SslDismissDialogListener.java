/*
 * Handles the dismiss button of the SSL warning: the handler is cancelled first so the page load
 * stops, then the client records the error and the dialog is closed.
 */
package com.renmenia.browser.home.webview;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.renmenia.browser.dialog.core.DialogListener;

class SslDismissDialogListener extends DialogListener {

    final JJWebViewClient host;
    final SslErrorHandler handler;
    final SslError error;

    SslDismissDialogListener(JJWebViewClient host, SslErrorHandler handler, SslError error){
        this.host = host;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void onClick(View view) {
        handler.cancel();
        host.handleSslError(error);
        host.dialog.dismiss();
    }

}
