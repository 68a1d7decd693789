/*
 * Confirm-button handler for UpgradeDialog: it runs the dialog's secondary listener, if one is
 * set, and dismisses the dialog afterwards.
 */
package com.renmenia.browser.upgrade;

import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;

    DialogButtonClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog.secondaryListener != null) {
            dialog.secondaryListener.onClick(v);
        }
        dialog.dialog.dismiss();
    }
}
