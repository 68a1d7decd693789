/*
 * Makes navigation tabs that start on the home view, and web tabs for a URL.
 */
package com.renmenia.browser.home;

import android.app.Activity;

import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.tab.NavigationTab;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.tab.WebTab;

public class TabFactory {
    private static TabFactory instance = null;

    /**
     * The first call's activity is kept; later calls ignore theirs until reset().
     */
    public static TabFactory getInstance(Activity activity) {
        if (instance == null) {
            instance = new TabFactory(activity);
        }
        return instance;
    }

    private Activity activity;
    private static NavigationTab currentTabPresenter = null;
    private TabFactory(Activity activity) {
        this.activity = activity;
    }

    public NavigationTab createTabPresenter(HomePresenter homePresenter) {
        // Each call replaces the remembered navigation tab and resets it to home.
        currentTabPresenter = new NavigationTab(activity, homePresenter);
        currentTabPresenter.getTopView().resetToHome();
        return currentTabPresenter;
    }

    public Tab createTab(HomePresenter homePresenter, String url) {
        return new WebTab(activity, homePresenter, url);
    }

    /**
     * Drops the factory and the last navigation tab, so getInstance binds a new activity.
     */
    public static void reset() {
        currentTabPresenter = null;
        instance = null;
    }

}
