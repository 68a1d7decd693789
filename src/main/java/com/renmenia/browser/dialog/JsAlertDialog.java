/*
 * JavaScript alert with only an OK button. OK and cancel both confirm the JsResult and mark it
 * answered, and the dismiss listener cancels the result only if neither of them ran.
 */
package com.renmenia.browser.dialog;

import android.content.Context;
import android.webkit.JsResult;

import com.renmenia.browser.R;

public class JsAlertDialog extends JsDialog {
    public JsAlertDialog(Context context, JsResult result) {
        super(context, result);
    }

    @Override
    public void setupButtons() {
        setPositiveButton(R.string.ok, new JsAlertPositiveClickListener(this));
        setOnShowListener(new JsShowListener(this));
        setOnDismissListener(new JsDismissListener(this));
        setOnCancelListener(new JsAlertCancelListener(this));
    }
}
