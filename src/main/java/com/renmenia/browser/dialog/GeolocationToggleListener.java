/*
 * Lets a click on the checkbox label flip the checked flag and push the new value to the checkbox.
 */
package com.renmenia.browser.dialog;

import android.view.View;

class GeolocationToggleListener implements View.OnClickListener {
    final GeolocationDialog dialog;

    GeolocationToggleListener(GeolocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.checked = !dialog.checked;
        dialog.checkBox.setChecked(dialog.checked);
    }
}
