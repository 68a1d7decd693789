/*
 * Cancels the web view client's current dialog when the bound button is clicked.
 */
package com.renmenia.browser.home.webview;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

class CancelDialogListener extends DialogListener {

    final JJWebViewClient host;

    CancelDialogListener(JJWebViewClient host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.dialog.cancel();
    }

}
