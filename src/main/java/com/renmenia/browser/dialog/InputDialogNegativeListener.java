/*
 * Runs the optional cancel listener when Cancel is pressed, the same callback used on a
 * back-cancel, so both exits report completion alike.
 */
package com.renmenia.browser.dialog;

import android.content.DialogInterface;

class InputDialogNegativeListener implements DialogInterface.OnClickListener {
    final InputDialog inputDialog;

    InputDialogNegativeListener(InputDialog inputDialog) {
        this.inputDialog = inputDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (inputDialog.cancelListener != null) {
            inputDialog.cancelListener.onComplete();
        }
    }
}
