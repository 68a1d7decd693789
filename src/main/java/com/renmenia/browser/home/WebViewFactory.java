/*
 * Lazily created singleton that builds a JJWebView for a tab and applies common setup to it.
 * createWebView constructs the view with the activity, presenter and tab, then configureWebView
 * sets scrollbars, zoom controls and over-scroll before passing its settings to
 * WebSettingsManager.
 */
package com.renmenia.browser.home;

import android.app.Activity;
import android.webkit.WebView;

import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.webview.JJWebView;
import com.renmenia.browser.home.webview.WebSettingsManager;

public class WebViewFactory {
    private static WebViewFactory instance = null;
    public static WebViewFactory getInstance() {
        if (instance == null) {
            instance = new WebViewFactory();
        }

        return instance;
    }

    private WebSettingsManager settingsConfigurer;
    private WebViewFactory() {
        this.settingsConfigurer = WebSettingsManager.getInstance();
    }


    public JJWebView createWebView(Activity activity, HomePresenter homePresenter, Tab tab) {
        JJWebView webView = new JJWebView(activity,homePresenter, tab);
        configureWebView(webView);
        return webView;
    }

    protected void configureWebView(WebView webView) {
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // Shared settings are applied last, so any value WebSettingsManager sets, including zoom,
        // wins over the lines above.
        settingsConfigurer.addWebSettings(webView.getSettings());
    }

}
