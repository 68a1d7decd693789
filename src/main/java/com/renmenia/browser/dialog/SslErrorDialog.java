/*
 * Extends GenericDialog with a neutral button that shares buttonClickListener. A neutral tap runs
 * neutralListener through the overridden getButtonListener, then the dialog closes like the other
 * two buttons.
 */
package com.renmenia.browser.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.DialogListener;

/**
 * A GenericDialog with a third, neutral button between the negative and the positive one.
 */
public class SslErrorDialog extends GenericDialog {

    private TextView neutralButton;
    private DialogListener neutralListener;

    public SslErrorDialog(Context context) {
        super(context);
    }

    /**
     * Needs bindViews to have run, since neutralButton is only found there.
     */
    public void setNeutralButton(int stringResId, DialogListener listener) {
        neutralButton.setText(stringResId);
        neutralButton.setVisibility(View.VISIBLE);
        this.neutralListener = listener;
    }

    @Override
    DialogListener getButtonListener(int buttonId) {
        // The neutral id must be checked here, because GenericDialog gives any id other than
        // dialog_confirm the secondary listener, so a neutral tap would otherwise run the positive
        // action.
        return buttonId == R.id.dialog_neutral ? neutralListener : super.getButtonListener(buttonId);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        neutralButton = (TextView) contentView.findViewById(R.id.dialog_neutral);
        neutralButton.setOnClickListener(buttonClickListener);
    }
}
