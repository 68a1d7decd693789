/*
 * Copies each change in the CheckBoxDialog box's checked state into the dialog's checked field,
 * including changes made by setChecked and by the label toggle.
 */
package com.renmenia.browser.dialog;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckBoxDialog dialog;

    CheckChangeListener(CheckBoxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.checked = isChecked;
    }
}
