package com.renmenia.browser.dialog;

import android.content.DialogInterface;

/**
 * Passes the input dialog's two stored texts and its primary and secondary texts to
 * confirmListener.
 */
class SelectionClickListener implements DialogInterface.OnClickListener {
    final InputDialog selection;

    SelectionClickListener(InputDialog inputDialog) {
        this.selection = inputDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no confirm listener set, the click does nothing.
        if (this.selection.confirmListener != null) {
            this.selection.confirmListener.onSelected(this.selection.firstText, this.selection.secondText, this.selection.getPrimaryText(), this.selection.getSecondaryText());
        }
    }
}
