/*
 * Captures a URL and intent when the dialog is built, then passes both to the download listener's
 * handleIntent when the button is clicked.
 */
package com.renmenia.browser.home.webview;

import android.content.Intent;
import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

class ExternalLinkDialogListener extends DialogListener {

    final WebViewDownloadListener host;
    final String url;
    final Intent intent;

    /**
     * Both values are fixed at construction, so a click acts on the link given here, not on any
     * later one.
     */
    ExternalLinkDialogListener(WebViewDownloadListener host, String url, Intent intent) {
        this.host = host;
        this.url = url;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        host.handleIntent(url, intent);
    }

}
