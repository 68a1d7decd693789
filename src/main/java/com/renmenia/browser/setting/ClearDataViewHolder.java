/*
 * Holds a row's title and checkbox so recycled list rows skip view lookups.
 */
package com.renmenia.browser.setting;

import android.widget.CheckBox;
import android.widget.TextView;

public class ClearDataViewHolder {
    public TextView titleView;
    public CheckBox checkBox;
}
