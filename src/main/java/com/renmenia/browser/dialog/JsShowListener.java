package com.renmenia.browser.dialog;

import android.content.DialogInterface;

/**
 * Once the dialog is on screen, its positive button takes focus, so Enter or the OK key answers
 * the page.
 */
public class JsShowListener implements DialogInterface.OnShowListener {
    final JsDialog dialog;

    protected JsShowListener(JsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        this.dialog.secondaryButton.setFocusable(true);
        this.dialog.secondaryButton.requestFocus();
    }
}
