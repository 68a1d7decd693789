/*
 * Caps the field at a maximum char count by trimming or rejecting each edit that would go over it.
 * Whenever it trims or rejects input, it shows the length hint as the field's error.
 */
package com.renmenia.browser.dialog.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.renmenia.browser.R;

class MaxLengthFilter implements InputFilter {


	final ValidatorEditText editText;
	private int maxLength;
	String lengthMessage;

	public MaxLengthFilter(ValidatorEditText editText, int max) {
		this.editText = editText;
		maxLength = max;
		lengthMessage = this.editText.context.getString(R.string.dialog_length_hint);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
			int dend) {

		// keep is how many new chars still fit: the maximum minus the text that survives outside
		// the replaced range. With a maximum of 60, 58 chars present, nothing replaced and 5 chars
		// inserted, keep is 2, so only the first 2 are kept.
		int keep = maxLength - (dest.length() - (dend - dstart));
		CharSequence filtered;
		if (keep <= 0) {
			
			editText.showError(lengthMessage);
			filtered = "";
		} else if (keep >= end - start) {
			filtered = null; // keep original
		} else {
			keep += start;
			// A cut between a surrogate pair would split one code point, so the cut steps back one
			// char. If that leaves nothing, the whole insertion is rejected.
			if (Character.isHighSurrogate(source.charAt(keep - 1))) {
				--keep;
				if (keep == start) {
					editText.showError(lengthMessage);
					filtered = "";
				} else {
					editText.showError(lengthMessage);
					filtered = source.subSequence(start, keep);
				}
			} else {
				
				editText.showError(lengthMessage);
				filtered = source.subSequence(start, keep);
			}
		}
		return filtered;
	}
}
