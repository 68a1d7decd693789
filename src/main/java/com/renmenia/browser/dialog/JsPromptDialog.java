package com.renmenia.browser.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.DialogListener;

/**
 * A JS dialog with an input. Only OK answers the page, with the typed text; Cancel, back and plain
 * dismissal end in cancel().
 */
public class JsPromptDialog extends JsDialog {
    EditText input;

    public JsPromptDialog(Context context, JsPromptResult result) {
        super(context, result);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        input = (EditText) contentView.findViewById(R.id.dialog_edit_text);
        input.setVisibility(View.VISIBLE);
    }

    public void setDefaultValue(String value) {
        input.setText(value);
        moveCursorToEnd(input);
    }

    @Override
    public void setupButtons() {
        setNegativeButton(R.string.cancel, new JsConfirmNegativeClickListener(this));
        setPositiveButton(R.string.ok, new JsPromptPositiveClickListener(this));
        setOnDismissListener(new JsDismissListener(this));
        setOnCancelListener(new JsConfirmCancelListener(this));
    }

    /**
     * Focuses the input and asks for the soft keyboard; call it once the dialog is shown.
     */
    public void showKeyboard() {
        input.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * OK on a prompt answers the page with the typed text.
     */
    static class JsPromptPositiveClickListener extends DialogListener {
        final JsPromptDialog dialog;

        JsPromptPositiveClickListener(JsPromptDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            ((JsPromptResult) this.dialog.jsResult).confirm(this.dialog.input.getText().toString());
            // Prevents JsDismissListener from cancelling a result that was already confirmed.
            this.dialog.confirmed = true;
        }
    }
}
