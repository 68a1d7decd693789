package com.renmenia.browser.home.enter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebChromeClient;

import com.renmenia.browser.home.base.presenter.Presenter;
import com.renmenia.browser.home.tab.Tab;

import java.util.List;

/**
 * Contract that HomeFragment drives: tabs, navigation, full-screen custom views and lifecycle
 * forwarding.
 */
public interface HomePresenter extends Presenter {
    boolean hasTabs();
    Tab getCurrentTab();
    Tab getLastTab();
    int getTabCount();
    Tab addTab(String url, boolean isFront);
    Tab findTab(String url);
    void openUrlInNewTab(String url, boolean isFront);
    void selectTab(Tab tab);
    void closeTab(int idx);
    boolean removeTab(Tab tab);
    void closeAll();
    void clearAll();

    void openUrl(String url);

    FragmentActivity getActivity();

    boolean isIncognito();

    void goHome();

    boolean goForward();

    boolean canGoForward();

    /**
     * HomeFragment shows the exit hint when this returns false, while the bottom back button
     * ignores the result.
     */
    boolean tryGoBack();

    /**
     * Takes no intent; HomeFragment.onNewIntent calls it without passing the new one.
     */
    void loadIntentData();

    List<Tab> getTabs();

    void showTabs();

    void showBookmarks();

    void reloadTab();

    void clearCache();

    void refresh();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPause();

    void onResume();

    void onDestroy();

    void showCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) ;

    void exitFullScreen();

    boolean isCustomViewShown();

    void showMenu();

    void stopLoading();


    void openNewTab();
}
