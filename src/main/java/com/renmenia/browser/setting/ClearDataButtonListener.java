/*
 * Opens the clear-data confirmation dialog; nothing is erased here, only when the dialog's confirm
 * callback runs.
 */
package com.renmenia.browser.setting;

import android.view.View;

import com.renmenia.browser.dialog.DialogManager;

/**
 * 立即清空
 */

class ClearDataButtonListener implements View.OnClickListener {

    final ClearDataActivity activity;

    ClearDataButtonListener(ClearDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // confirmListener is read at click time, so it doesn't matter that it is initialized after
        // this listener in the activity.
        DialogManager.showClearDataDialog(activity.activity, activity.confirmListener);
    }

}
