/*
 * Re-validates the field after each change: blank text shows the empty hint, and an insertion
 * containing emoji shows the emoji hint. Anything else clears the error.
 */
package com.renmenia.browser.dialog.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ValidatorTextWatcher implements TextWatcher {

	final ValidatorEditText editText;

	ValidatorTextWatcher(ValidatorEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s == null || s.length() == 0 || ValidatorEditText.isBlank(s.toString())) {
			editText.showError(editText.emptyMessage);
			
		} else {
			// Only the chars inserted by this edit are scanned. A deletion has count 0, scans an
			// empty range and so clears the error.
			if (!TextUtils.isEmpty(s)
					&& editText.containsEmoji(s.subSequence(start, start + count).toString())) {
				
				editText.showError(editText.emojiMessage);
			} else {
				
				editText.setError(null);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
