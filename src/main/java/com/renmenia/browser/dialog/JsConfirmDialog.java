/*
 * JavaScript confirm dialog with Cancel and OK buttons. Every listener shares this dialog's
 * jsResult and its confirmed flag.
 */
package com.renmenia.browser.dialog;

import android.content.Context;
import android.webkit.JsResult;

import com.renmenia.browser.R;

public class JsConfirmDialog extends JsDialog {
    public JsConfirmDialog(Context context, JsResult result) {
        super(context, result);
    }

    @Override
    public void setupButtons() {
        // OK confirms; Cancel, back and plain dismissal all end in one cancel().
        setNegativeButton(R.string.cancel, new JsConfirmNegativeClickListener(this));
        setPositiveButton(R.string.ok, new JsConfirmPositiveClickListener(this));
        setOnShowListener(new JsShowListener(this));
        // Besides the fallback cancel, the dismiss listener also removes this dialog from
        // DialogStack.
        setOnDismissListener(new JsDismissListener(this));
        setOnCancelListener(new JsConfirmCancelListener(this));
    }
}
