/*
 * View contract HomeFragment fulfils for its presenter: clearing and filling the content
 * container, navigation and tab-count buttons, and showing or hiding a full-screen custom view.
 */
package com.renmenia.browser.home.enter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.renmenia.browser.home.base.attach.Attachable;

public interface HomeView extends Attachable<HomePresenter>{
    void notifyChanged();

    void setForwardable(boolean is);
    void setGobackable(boolean is);
    void setTabsCount(int count);

    ViewGroup getContainer();

    void addContentView(View contentView);

    void hideCustomView();
    void showCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback);

    boolean isCustomViewShown();
}
