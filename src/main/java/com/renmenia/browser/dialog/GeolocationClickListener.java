/*
 * Answers a website's geolocation permission request from the dialog's buttons: cancel denies,
 * confirm grants, and any click closes the dialog. The checkbox decides whether the answer is
 * remembered, and a remembered answer is announced with a long toast.
 */
package com.renmenia.browser.dialog;

import android.view.View;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;

class GeolocationClickListener implements View.OnClickListener {
    final GeolocationDialog dialog;

    GeolocationClickListener(GeolocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_cancel:
                respond(false);
                break;
            case R.id.dialog_confirm:
                respond(true);
                break;
            default:
                break;
        }

        dialog.dialog.dismiss();


    }

    private void respond(boolean response) {
        // Reads the checkbox itself, not the checked field, to decide whether the choice is kept.
        boolean saveChoice = dialog.checkBox.isChecked();

        if (saveChoice) {
            showToast(response);
        }

        // The third argument asks the web view to retain the choice for this origin.
        dialog.callback.invoke(dialog.origin, response, saveChoice);
        dialog.dismiss();
    }

    private void showToast(boolean response) {

        int strID;
        if (response) {
            strID = R.string.dialog_geolocation_toast_allow;
        } else {
            strID = R.string.dialog_geolocation_toast_reject;
        }

        Toast.makeText(BrowserApplication.getInstance(),
                strID,
                Toast.LENGTH_LONG).show();

    }
}
