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
        this.dialog.jsResult.cancel();
        // Cancel is followed by dismiss, so this stops JsDismissListener from cancelling again.
        this.dialog.confirmed = true;
    }
}
