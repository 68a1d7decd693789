/*
 * Text field that validates its own content: a length filter caps input, and a text watcher flags
 * blank text or newly typed emoji through showError. The constructors only load the hint strings.
 * init must be called to install the filter and the watcher, and getMaxNumHint returns null until
 * then.
 */
package com.renmenia.browser.dialog.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.andreabaccega.widget.FormEditText;
import com.renmenia.browser.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatorEditText extends FormEditText {

	private static final int MAX_LENGTH = 60;
	/**
	 * Kept for MaxLengthFilter, which reads its hint string through this context.
	 */
	Context context;
	String emptyMessage;

	/**
	 * Matches one char in the BMP range or one surrogate pair from the two listed ranges;
	 * containsEmoji needs only one match anywhere in its argument.
	 */
	Pattern emojiPattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|"
			+ "[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
	        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
	
	String emojiMessage;
	private MaxLengthFilter lengthFilter;

	public ValidatorEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadMessages(context);
	}

	public ValidatorEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadMessages(context);
	}

	private void loadMessages(Context context) {
		this.context = context;
		emojiMessage = this.context.getString(R.string.dialog_no_emoji_hint);
		emptyMessage =this.context.getString(R.string.dialog_not_bank_hint);
	}
	
	public void init(){
		installLengthFilter();
		addTextChangedListener(new ValidatorTextWatcher(this));
	}


	public ValidatorEditText(Context context) {
		super(context);
		loadMessages(context);
	}

	/**
	 * True only for a non-empty string made only of spaces: "" gives false, "   " gives true, " a"
	 * gives false. Tabs and other whitespace are not stripped.
	 */
	public static boolean isBlank(String s) {
		return (!TextUtils.isEmpty(s)) && TextUtils.isEmpty(s.replace(" ", ""));
	}

	/**
	 * Moves the cursor's position to the end of the text.
	 */
	public void moveCursorToEnd() {
		Editable text = getText();
		Selection.setSelection(text, text.length());
	}

	public String getMaxNumHint() {
		return lengthFilter != null ? lengthFilter.lengthMessage : null;
	}

	final boolean containsEmoji(String str) {
		if (!TextUtils.isEmpty(str)) {
			Matcher matcher = emojiPattern.matcher(str);
			if (matcher.find()) {
				return true;
			}
		}
		return false;
	}

	public void showError(String message) {
		setError(message);
	}

	private void installLengthFilter() {
		lengthFilter = new MaxLengthFilter(this, MAX_LENGTH);
		// setFilters replaces the whole filter array, so any filter set earlier, such as one from
		// a maxLength attribute, is dropped.
		setFilters(new InputFilter[] { lengthFilter });
	}
}
