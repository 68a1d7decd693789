package com.renmenia.browser.dialog;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

/**
 * Cancel on a confirm dialog rejects the result.
 */
public class JsDialog$JsConfirmNegativeClickListener extends DialogListener {
    final JsDialog dialog;

    protected JsDialog$JsConfirmNegativeClickListener(JsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // confirmed stays false, so dismissal also sees an unconfirmed result.
        this.dialog.jsResult.cancel();
    }
}
