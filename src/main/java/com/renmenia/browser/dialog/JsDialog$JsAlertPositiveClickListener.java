package com.renmenia.browser.dialog;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

/**
 * OK on an alert confirms the result.
 */
public class JsDialog$JsAlertPositiveClickListener extends DialogListener {
    final JsDialog dialog;

    protected JsDialog$JsAlertPositiveClickListener(JsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.jsResult.confirm();
        // Set after confirm() so that JsDismissListener leaves the result alone.
        this.dialog.confirmed = true;
    }
}
