/*
 * Caches a font size row's label and radio button for reuse.
 */
package com.renmenia.browser.dialog.core;

import android.widget.RadioButton;
import android.widget.TextView;

class FontSizeViewHolder {
    TextView title;
    RadioButton radioButton;
}
