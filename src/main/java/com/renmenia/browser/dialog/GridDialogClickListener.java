/*
 * On a dialog button click, passes the last selected grid position to the secondary listener when
 * one is set, then dismisses the dialog.
 */
package com.renmenia.browser.dialog;

import android.view.View;

class GridDialogClickListener implements View.OnClickListener {
    final GridViewDialog dialog;

    GridDialogClickListener(GridViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.secondaryListener != null)
            dialog.secondaryListener.onItemSelected(dialog.selectedPosition);
        dialog.dialog.dismiss();
    }
}
