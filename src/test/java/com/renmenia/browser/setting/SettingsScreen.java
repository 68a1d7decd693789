package com.renmenia.browser.setting;

import android.app.Activity;
import android.widget.TextView;

import com.renmenia.browser.R;

/** What the settings tests share: the value a row of the general settings page shows. */
final class SettingsScreen {

    private SettingsScreen() {
    }

    /** The row's value, such as the chosen search engine or font size. */
    static String value(Activity settings, int row) {
        return ((TextView) settings.findViewById(row).findViewById(R.id.sp_item_value)).getText().toString();
    }
}
