package com.renmenia.browser.dialog;

import android.content.Context;
import android.webkit.JsResult;

/**
 * Base for dialogs answering a page's JavaScript prompt through jsResult. confirmed records a
 * confirm so the dismiss handler does not also cancel.
 */
public class JsDialog extends GenericDialog {
    protected JsResult jsResult;
    boolean confirmed;

    public JsDialog(Context context, JsResult result) {
        super(context);
        this.jsResult = result;
    }

    /**
     * Subclasses override this to attach their own buttons and listeners.
     */
    protected void setupButtons() {
    }
}
