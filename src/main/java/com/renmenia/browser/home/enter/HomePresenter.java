/*
 * Contract for the home screen's presenter, which owns the tabs and navigation that HomeFragment
 * delegates to. It covers creating, opening, switching and closing tabs, back and forward
 * navigation, intent loading, the full-screen custom view, menu and tab-list display, and relaying
 * fragment lifecycle and activity results.
 */
package com.renmenia.browser.home.enter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebChromeClient;

import com.renmenia.browser.home.base.presenter.Presenter;
import com.renmenia.browser.home.tab.Tab;

import java.util.List;

public interface HomePresenter extends Presenter {
    boolean canAddTab();
    Tab getCurrentTab();
    Tab getPinnedTab();
    int getCurrentTabIndex();
    Tab addTab(String url, boolean isFront);
    Tab createTab(String url);
    void openInBackgroundTab(String url, boolean isFront);
    void closeTab(Tab tab);
    void switchToTab(int idx);
    boolean showTab(Tab tab);
    void showLastTab();
    void openHomeTab();

    void openUrl(String url);

    FragmentActivity getActivity();

    boolean backToOriginTab();

    void goHome();

    boolean goForward();

    boolean forwardToPrevTab();

    /**
     * HomeFragment.onKey shows the exit hint when this returns false.
     */
    boolean tryGoBack();

    void loadIntentData();

    List<Tab> getTabs();

    void showTabs();

    void updateSecurityState();

    void destroyAllTabs();

    void closeTabWithoutHistory();

    void refresh();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPause();

    void onResume();

    void onDestroy();

    void showCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) ;

    void exitFullScreen();

    boolean isHomeTabShown();

    void showMenu();

    void updateTabCount();


    void updateNavigationButtons();
}
