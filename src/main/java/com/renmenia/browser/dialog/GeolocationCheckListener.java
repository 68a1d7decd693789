/*
 * Copies the checkbox state into the dialog's checked field whenever the box changes, whether the
 * user tapped it or setChecked was called.
 */
package com.renmenia.browser.dialog;

import android.widget.CompoundButton;

class GeolocationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GeolocationDialog dialog;

    GeolocationCheckListener(GeolocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.checked = isChecked;
    }
}
