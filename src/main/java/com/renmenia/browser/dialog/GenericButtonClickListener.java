package com.renmenia.browser.dialog;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

/**
 * Calls the listener of the clicked button if one is set, then closes the dialog. A null listener
 * means the button only closes the dialog.
 */
class GenericButtonClickListener implements View.OnClickListener {

    final GenericDialog dialog;

    GenericButtonClickListener(GenericDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogListener listener = dialog.getButtonListener(v.getId());
        if (listener != null) {
            listener.onClick(v);
        }
        dialog.dismiss();
    }
}
