/*
 * Handles both buttons of a CheckBoxDialog. Confirm calls the dialog's listener and cancel calls
 * its secondaryListener, each with the current checked flag; a null listener is skipped. Every
 * click, including one on any other view id, then dismisses the dialog through the reference set
 * by build.
 */
package com.renmenia.browser.dialog;

import android.view.View;

import com.renmenia.browser.R;

class ButtonClickListener implements View.OnClickListener {

    final CheckBoxDialog dialog;

    ButtonClickListener(CheckBoxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_confirm:
                if (dialog.listener != null) {
                    dialog.listener.onClick(v, dialog.checked);
                }
                break;

            case R.id.dialog_cancel:
                if (dialog.secondaryListener != null) {
                    dialog.secondaryListener.onClick(v, dialog.checked);
                }
                break;
        }

        dialog.dialog.dismiss();
    }
}
