/*
 * Hosts the settings pages in the window content container, starting with the SettingFragment
 * menu.
 */
package com.renmenia.browser.setting;

import android.os.Bundle;

import com.renmenia.browser.home.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        showSettingFragment();
    }

    private void showSettingFragment() {
        // Replaces only when the container doesn't already hold a SettingFragment, so a menu
        // already in place is kept rather than swapped for a new copy.
        if (!(findFragmentById(android.R.id.content) instanceof SettingFragment)) {
            replaceFragment(android.R.id.content, new SettingFragment());
        }
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
