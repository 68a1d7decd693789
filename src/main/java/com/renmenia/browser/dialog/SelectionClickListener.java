/*
 * Passes an InputDialog's click to its confirmListener: firstText and secondText go in as host and
 * realm, followed by the two typed values.
 */
package com.renmenia.browser.dialog;

import android.content.DialogInterface;

class SelectionClickListener implements DialogInterface.OnClickListener {
    final InputDialog inputDialog;

    SelectionClickListener(InputDialog inputDialog) {
        this.inputDialog = inputDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no listener set, the click does nothing.
        if (this.inputDialog.confirmListener != null) {
            this.inputDialog.confirmListener.onSelected(this.inputDialog.firstText, this.inputDialog.secondText, this.inputDialog.getPrimaryText(), this.inputDialog.getSecondaryText());
        }
    }
}
