package com.renmenia.browser.dialog;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

/**
 * OK on a confirm dialog accepts the result.
 */
public class JsDialog$JsConfirmPositiveClickListener extends DialogListener {
    final JsDialog dialog;

    protected JsDialog$JsConfirmPositiveClickListener(JsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.jsResult.confirm();
        // Prevents JsDismissListener from cancelling a result that was already confirmed.
        this.dialog.confirmed = true;
    }
}
