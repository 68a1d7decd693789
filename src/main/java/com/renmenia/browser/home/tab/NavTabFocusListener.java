/*
 * Passes each focus change of the view it is attached to (NavigationTab's URL input) into
 * NavigationTab.onFocusChanged.
 */
package com.renmenia.browser.home.tab;

import android.view.View;

class NavTabFocusListener implements View.OnFocusChangeListener {
    final NavigationTab navTab;
    NavTabFocusListener(NavigationTab navTab) {
        this.navTab = navTab;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        navTab.onFocusChanged(hasFocus);
    }
}
