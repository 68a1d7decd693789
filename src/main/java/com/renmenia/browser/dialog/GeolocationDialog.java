package com.renmenia.browser.dialog;

import android.content.Context;
import android.webkit.GeolocationPermissions;

/**
 * Dialog for granting a website access to geolocation information.
 */
public class GeolocationDialog extends CheckBoxDialog {

    /**
     * The request this dialog answers.
     */
    String origin = null;
    GeolocationPermissions.Callback callback = null;

    /**
     * Geolocation dialog for granting websites the permission to use location services.
     * @param context The context of the dialog.
     * @param origin The origin of the website that wants access to location services.
     * @param callback The callback object that passes the permission to the web view.
     */
    public GeolocationDialog(Context context, String origin, GeolocationPermissions.Callback callback) {

        super(context);
        this.origin = origin;
        this.callback = callback;

        // "Remember this choice" starts checked.
        checkBox.setChecked(true);

    }

    @Override
    public void setTitleText (String title) {
        titleView.setText(title);
    }

    @Override
    public void initListeners(){
        // Buttons report the choice, the checkbox mirrors its state, and the label toggles the
        // box.
        buttonClickListener = new GeolocationClickListener(this);

        checkChangeListener = new GeolocationCheckListener(this);
        checkLabelClickListener = new GeolocationToggleListener(this);

    }



}
