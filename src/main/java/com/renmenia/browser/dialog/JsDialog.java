package com.renmenia.browser.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.JsResult;

import com.renmenia.browser.dialog.core.DialogListener;

/**
 * Base for dialogs answering a page's JavaScript prompt through jsResult. confirmed records an
 * answer so the dismiss handler does not also cancel.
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

    /**
     * OK on an alert confirms the result.
     */
    public static class JsAlertPositiveClickListener extends DialogListener {
        final JsDialog dialog;

        protected JsAlertPositiveClickListener(JsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.jsResult.confirm();
            // Set after confirm() so that JsDismissListener leaves the result alone.
            this.dialog.confirmed = true;
        }
    }

    /**
     * Cancel on a confirm dialog rejects the result.
     */
    public static class JsConfirmNegativeClickListener extends DialogListener {
        final JsDialog dialog;

        protected JsConfirmNegativeClickListener(JsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.jsResult.cancel();
            // The page has its answer, so the dismissal that follows must not cancel it again.
            this.dialog.confirmed = true;
        }
    }

    /**
     * OK on a confirm dialog accepts the result.
     */
    public static class JsConfirmPositiveClickListener extends DialogListener {
        final JsDialog dialog;

        protected JsConfirmPositiveClickListener(JsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.jsResult.confirm();
            // Prevents JsDismissListener from cancelling a result that was already confirmed.
            this.dialog.confirmed = true;
        }
    }
}
