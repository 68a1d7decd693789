package com.andreabaccega.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Stand-in for the form validation EditText of android-form-edittext, which no registry serves.
 * It has the constructors the app inflates it with and isValid(), the one check the app asks of
 * it (the bookmark address field): the text must be a web address.
 */
public class FormEditText extends EditText {

    public FormEditText(Context context) {
        super(context);
    }

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isValid() {
        return Patterns.WEB_URL.matcher(getText().toString().trim()).matches();
    }
}
