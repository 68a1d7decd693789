/*
 * On dismissal, removes the dialog from DialogStack and cancels the JsResult unless a button or
 * cancel handler has already answered it.
 */
package com.renmenia.browser.dialog;

import android.content.DialogInterface;

import com.renmenia.browser.dialog.core.DialogStack;

public class JsDismissListener implements DialogInterface.OnDismissListener {
    final JsDialog dialog;

    protected JsDismissListener(JsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The type check guards the cast; a dialog that is not a BaseDialog is not removed from
        // the stack.
        if (dialog instanceof BaseDialog) {
            DialogStack.getInstance().remove((BaseDialog) dialog);
        }
        if (!this.dialog.confirmed) {
            this.dialog.jsResult.cancel();
        }
    }
}
