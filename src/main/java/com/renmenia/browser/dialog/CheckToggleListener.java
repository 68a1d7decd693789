/*
 * Toggles a CheckBoxDialog's checked field when the label is clicked and pushes the new value to
 * the box, whose change listener then writes the same value back.
 */
package com.renmenia.browser.dialog;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {

    final CheckBoxDialog dialog;

    CheckToggleListener(CheckBoxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.checked = !dialog.checked;
        dialog.checkBox.setChecked(dialog.checked);
    }
}
