package com.renmenia.browser.dialog;

import android.content.Context;
import android.widget.TextView;

import com.renmenia.browser.R;

/**
 * A "please wait" dialog: a title and a message beside a spinning progress indicator, with no
 * buttons. Whether back closes it is set with setCancelable.
 */
public class CancelableDialog extends BaseDialog {

    private TextView titleView;
    private TextView messageView;

    public CancelableDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int stringResId) {
        titleView.setText(stringResId);
    }

    public void setMessage(int stringResId) {
        messageView.setText(stringResId);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void bindViews() {
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        messageView = (TextView) contentView.findViewById(R.id.dialog_message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_progress;
    }
}
