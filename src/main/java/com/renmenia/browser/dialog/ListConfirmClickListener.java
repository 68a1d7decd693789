/*
 * Confirm-button click of a ListDialog: reports the selected position to the secondary listener,
 * then dismisses.
 */
package com.renmenia.browser.dialog;

import android.view.View;

class ListConfirmClickListener implements View.OnClickListener {
    final ListDialog dialog;

    ListConfirmClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click only dismisses.
        if (dialog.secondaryListener != null)
            dialog.secondaryListener.onItemSelected(dialog.selectedPosition);
        dialog.dialog.dismiss();
    }
}
