package com.renmenia.browser.dialog;

import android.content.DialogInterface;

/**
 * Cancelling a confirm dialog rejects the page's confirm.
 */
public class JsConfirmCancelListener implements DialogInterface.OnCancelListener {
    final JsDialog dialog;

    protected JsConfirmCancelListener(JsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // confirmed stays false, so the dismiss that follows also reaches cancel().
        this.dialog.jsResult.cancel();
    }
}
