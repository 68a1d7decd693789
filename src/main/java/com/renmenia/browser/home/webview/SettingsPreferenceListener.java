/*
 * Forwards every change in the browser preferences to the settings manager, passing the changed
 * key so that open web views can be refreshed.
 */
package com.renmenia.browser.home.webview;

import android.content.SharedPreferences;

class SettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final WebSettingsManager settings;

    SettingsPreferenceListener(WebSettingsManager settings) {
        this.settings = settings;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String variable) {
        this.settings.refreshSettings(variable);
    }
}
