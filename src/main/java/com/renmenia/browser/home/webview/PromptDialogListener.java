/*
 * Captures a URL, title and message when the dialog is built and, on click, asks the download
 * listener to show a prompt with exactly those values.
 */
package com.renmenia.browser.home.webview;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

class PromptDialogListener extends DialogListener {

    final WebViewDownloadListener host;
    final String url, title, message;

    PromptDialogListener(WebViewDownloadListener host, String url, String title, String message) {
        this.host = host;
        this.url = url;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        host.showPrompt(url, title, message);
    }
}
