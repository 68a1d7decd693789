/*
 * Cancelling a JavaScript alert confirms its JsResult. confirmed is set so the dismiss that
 * follows does not also cancel it.
 */
package com.renmenia.browser.dialog;

import android.content.DialogInterface;

public class JsAlertCancelListener implements DialogInterface.OnCancelListener {
    final JsDialog dialog;

    protected JsAlertCancelListener(JsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.dialog.jsResult.confirm();
        this.dialog.confirmed = true;
    }
}
