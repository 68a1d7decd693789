/*
 * Reports a cancel of the input dialog, such as a back press, to the optional cancel listener
 * through onComplete.
 */
package com.renmenia.browser.dialog;

import android.content.DialogInterface;

class InputDialogCancelListener implements DialogInterface.OnCancelListener {
    final InputDialog inputDialog;

    InputDialogCancelListener(InputDialog inputDialog) {
        this.inputDialog = inputDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (inputDialog.cancelListener != null) {
            inputDialog.cancelListener.onComplete();
        }
    }
}
