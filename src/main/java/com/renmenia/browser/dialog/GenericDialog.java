package com.renmenia.browser.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.DialogListener;

/**
 * A dialog with a title, a message and two buttons. As in CheckBoxDialog, the view with id
 * dialog_confirm is the primary slot (the negative, "cancel" side) and dialog_cancel the secondary
 * slot (the positive, action side). A button calls its listener, then closes the dialog.
 */
public class GenericDialog extends BaseDialog {

    // Views
    protected TextView titleView;
    protected TextView messageView;
    protected TextView primaryButton;
    protected TextView secondaryButton;

    protected View.OnClickListener buttonClickListener;

    public GenericDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int stringResId) {
        titleView.setText(stringResId);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessage(int stringResId) {
        prepareMessageView();
        messageView.setText(stringResId);
    }

    public void setMessageText(String message) {
        prepareMessageView();
        messageView.setText(message);
    }

    /**
     * The message view is hidden until a message is set.
     */
    public void prepareMessageView() {
        messageView.setVisibility(View.VISIBLE);
    }

    public void setPrimaryButton(int stringResId, DialogListener listener) {
        primaryButton.setText(stringResId);
        this.primaryListener = listener;
    }

    public void setSecondaryButton(int stringResId, DialogListener listener) {
        secondaryButton.setText(stringResId);
        this.secondaryListener = listener;
    }

    public void setNegativeButton(int stringResId, DialogListener listener) {
        setPrimaryButton(stringResId, listener);
    }

    public void setPositiveButton(int stringResId, DialogListener listener) {
        setSecondaryButton(stringResId, listener);
    }

    /**
     * Hides the primary ("cancel") slot, leaving the secondary button alone.
     */
    public void hideCancelButton() {
        primaryButton.setVisibility(View.GONE);
    }

    DialogListener getButtonListener(int buttonId) {
        return buttonId == R.id.dialog_confirm ? primaryListener : secondaryListener;
    }

    @Override
    public void initListeners() {
        buttonClickListener = new GenericButtonClickListener(this);
    }

    @Override
    public void bindViews() {
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        messageView = (TextView) contentView.findViewById(R.id.dialog_message);
        primaryButton = (TextView) contentView.findViewById(R.id.dialog_confirm);
        secondaryButton = (TextView) contentView.findViewById(R.id.dialog_cancel);

        primaryButton.setOnClickListener(buttonClickListener);
        secondaryButton.setOnClickListener(buttonClickListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_generic;
    }
}
