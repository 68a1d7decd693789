/*
 * Reacts to each edit in the URL input while it has focus. Empty text sets EDIT_EMPTY and
 * schedules message 1. Other text sets EDIT, reports the text without spaces to the state manager
 * and schedules message 0. Edits made without focus, or made only of spaces, are ignored.
 */
package com.renmenia.browser.home.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class UrlInputTextWatcher implements TextWatcher {
    final UrlInputView urlInputView;

    UrlInputTextWatcher(UrlInputView urlInputView) {
        this.urlInputView = urlInputView;
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }


    @Override
    public void onTextChanged(CharSequence sequence, int paramInt1, int paramInt2, int paramInt3) {
        // True when the view does not have focus, which ends the method below.
        boolean hasFocus = !urlInputView.hasFocus();
        boolean bool2 = urlInputView.isBlankText(sequence.toString());
        // isBlankText is true only for non-empty text made entirely of spaces, such as "   ". Such
        // input keeps the previous status.
        boolean bool3 = urlInputView.isBlankText(sequence.toString());
        if ((hasFocus) || (bool3)) {
            return;
        }
        boolean bool4 = TextUtils.isEmpty(sequence);
        if (bool4) {
            urlInputView.setOperationStatus(EOperationStatus.EDIT_EMPTY);
            urlInputView.postDelayedMessage(1);
        } else {
            urlInputView.setOperationStatus(EOperationStatus.EDIT);
            // For example, "a b" is reported as "ab".
            urlInputView.updateStatusForText(sequence.toString().replace(" ", ""));
            urlInputView.postDelayedMessage(0);
        }
    }


    @Override
    public void afterTextChanged(Editable paramEditable) {
    }
}
