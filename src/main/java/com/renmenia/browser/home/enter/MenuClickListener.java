/*
 * Click handler for HomeFragment's bottom bar that maps each button id to a HomePresenter action
 * (back, forward, menu, tab list, home) and records a matching statistics event after the action.
 * Any other id does nothing. The presenter is read from the fragment's field at each click, not
 * captured once.
 */
package com.renmenia.browser.home.enter;

import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.utils.StatisticsHelper;

class MenuClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    MenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.go_back_button:
                ((HomePresenter)this.fragment.presenter).tryGoBack();
                // The back result is ignored here, so a back from the bar that goes nowhere shows
                // no exit hint, unlike the hardware key in HomeFragment.onKey.
                StatisticsHelper.trackEvent("menu_back");
                break;
            case R.id.go_forward_button:
                ((HomePresenter)this.fragment.presenter).goForward();
                StatisticsHelper.trackEvent("menu_forward");
                break;
            case R.id.menu_button:
                ((HomePresenter)this.fragment.presenter).showMenu();
                StatisticsHelper.trackEvent("menu_menu");
                break;
            case R.id.tabs_button:
                ((HomePresenter)this.fragment.presenter).showTabs();
                StatisticsHelper.trackEvent("menu_tabs");
                break;
            case R.id.home_button:
                ((HomePresenter)this.fragment.presenter).goHome();
                StatisticsHelper.trackEvent("menu_home");
                break;
            default:
                break;
        }
    }
}
