/*
 * Turns the keyboard's done action in the second input into a press of the OK button, so
 * confirming runs the same listener; other actions return false and keep default handling.
 */
package com.renmenia.browser.dialog;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class InputDialogEditorListener implements TextView.OnEditorActionListener {
    final InputDialog inputDialog;

    InputDialogEditorListener(InputDialog inputDialog) {
        this.inputDialog = inputDialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            inputDialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            return true;
        }
        return false;
    }
}
