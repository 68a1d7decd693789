/*
 * Tab that wraps a JJWebView made by WebViewFactory. initView stacks the web view over a
 * LoadErrorView below the top bar and loads the starting URL. Three helper listeners link back in.
 * Focus on the URL input reports the progress view as selected or dismissed. Load results switch
 * which of the two views is visible. The error view's reload button calls reload. Back and forward
 * walk the web view's history first and fall back to the presenter.
 */
package com.renmenia.browser.home.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.renmenia.browser.R;
import com.renmenia.browser.home.WebViewFactory;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.view.CenterLayout;
import com.renmenia.browser.home.view.TopView;
import com.renmenia.browser.home.view.UrlBarStateManager;
import com.renmenia.browser.home.view.UrlInputView;
import com.renmenia.browser.home.webview.JJWebView;
import com.renmenia.browser.home.webview.LoadErrorListener;
import com.renmenia.browser.home.webview.LoadErrorView;
import com.renmenia.browser.home.webview.ReloadListener;
import com.renmenia.browser.home.webview.UrlRouter;
import com.renmenia.browser.search.SearchSuggestionPanel;

public class WebTab extends Tab {
    private final static String SCHEME_SEPARATOR = "://";
    private final static String HTTP_PREFIX = "http://";

    private TopView topView;
    /**
     * Used as the URL until the web view reports one.
     */
    private String initialUrl = "";

    /**
     * Package-visible so WebTabLoadErrorListener can toggle it and the error view.
     */
    JJWebView webView;

    LoadErrorView errorView;
    private View progressView;
    private UrlInputView urlInput;


    private RelativeLayout rootLayout;
    private Context tabContext;

    View.OnFocusChangeListener focusListener = new WebTabFocusListener(this);
    private ReloadListener reloadListener = new WebTabReloadListener(this);
    private LoadErrorListener errorListener = new WebTabLoadErrorListener(this);


    public WebTab(Activity activity, HomePresenter homePresenter, String url) {
        super(activity);
        tabContext = activity;
        this.presenter = homePresenter;
        // Stored before initView, which loads it.
        this.initialUrl = url;
        initView();
    }

    @Override
    void initView() {
        View rootView = LayoutInflater.from(tabContext).inflate(R.layout.view_home_webview, null);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.home_webview_root);

        topView = (TopView) rootView.findViewById(R.id.webview_topview);
        topView.setHomePresenter(presenter);

        topView.setIsNavigationTab(false);
        topView.highlightBackground();
        topView.hideScanButton();

        progressView = rootLayout.findViewById(R.id.home_webview_progress);

        progressView.setVisibility(View.GONE);

        // The error view is added before the web view, and both fill the same space. The web view
        // draws on top, and WebTabLoadErrorListener shows only one of them at a time.
        errorView = new LoadErrorView(tabContext);
        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        webView = WebViewFactory.getInstance().createWebView(activity, presenter, this);
        // Both children share this one params object, so both sit below the top bar.
        videoLayoutParams.addRule(RelativeLayout.BELOW, topView.getId());

        CenterLayout container = (CenterLayout) rootLayout.findViewById(R.id.home_webview_container);
        container.addView(errorView, videoLayoutParams);
        container.addView(webView, videoLayoutParams);
        container.setHeadView(topView);
        errorView.setOnReloadListener(reloadListener);
        webView.setOnLoadErrorListener(errorListener);

        webView.loadUrl(initialUrl);

        urlInput = topView.getUrlInputView();
        urlInput.setOnFocusChangeListener(focusListener);
        UrlBarStateManager.getInstance().attachTopView(topView);
        SearchSuggestionPanel.getInstance().setUrlInput(topView.getUrlInputView());
    }

    final void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The progress view stands in for the suggestion view here (see getSuggestionView).
            if (listener != null) listener.onViewSelected(progressView);
        } else {
            if (listener != null) listener.onViewDismissed(progressView);
        }
    }

    @Override
    public ETabType getTabType() {
        return ETabType.TYPE_WEBVIEW;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Returns true for any web view whose host tab is the navigation tab. Every other URL goes
        // to a new UrlRouter, and its route result is returned.
        if (view instanceof JJWebView) {
            JJWebView browser = (JJWebView) view;
            Tab tab = browser.getHostTab();
            if (tab.getTabType() == ETabType.TYPE_NAVIGATION) return true;
        }
        UrlRouter router = UrlRouter.create(presenter);
        if (router.route(url)) return true;
        return false;
    }

    @Override
    public void showUrl(String url) {
        // A null or empty URL is ignored, and the current page stays.
        if (!TextUtils.isEmpty(url)) {
            url = addSchemeIfMissing(url);
            webView.loadUrl(url);
        }
    }

    @SuppressLint("DefaultLocale")
    public static String addSchemeIfMissing(String url) {
        String modifiedUrl = url;
        String lowerUrl = url.trim().toLowerCase();
        boolean hasScheme = lowerUrl.contains(SCHEME_SEPARATOR);
        if (!hasScheme) {
            modifiedUrl = HTTP_PREFIX + url;
        }
        return modifiedUrl;
    }

    @Override
    public View getContentView() {
        return rootLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    @Override
    public boolean handleForward() {
        // true when the web view moved forward. Otherwise it is the presenter's forwardToPrevTab
        // result.
        boolean eaten = false;
        if (this.canGoForward()) {
            webView.goForward();
            eaten = true;
        } else {
            eaten = presenter.forwardToPrevTab();
        }
        return eaten;
    }

    /**
     * With back history, the web view goes back and this returns true. Otherwise the presenter's
     * backToOriginTab result is returned.
     */
    @Override
    public boolean handleBack() {
        boolean eaten = false;
        if (this.canGoBack()) {
            webView.goBack();
            eaten = true;
        } else {
            eaten = presenter.backToOriginTab();
        }
        return eaten;
    }

    @Override
    public String getUrl() {
        // Before the web view reports a URL, the constructor's URL is returned.
        return TextUtils.isEmpty(webView.getUrl()) ? initialUrl : webView.getUrl();
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public Bitmap getFavicon() {
        return webView.getFavicon();
    }

    @Override
    public void reload() {
        if (webView != null) webView.reload();
    }

    @Override
    public void stopLoading() {
        if (webView != null) webView.stopLoading();
    }

    @Override
    public void onPause() {
        // Pauses the web view; onResume resumes it.
        if (webView != null) webView.onPause();
    }

    @Override
    public void clearCache() {
        super.clearCache();
        if (webView != null) {
            // false limits WebView.clearCache to the in-memory cache and keeps disk files.
            webView.clearCache(false);
        }
    }

    @Override
    public void onResume() {
        if (webView != null) webView.onResume();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Safely destroy WebView
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        // recycle next item if it is navigation
        Tab cachedTab = this.getNextTab();
        // Only a navigation tab linked as next is destroyed. A web tab linked as next is left
        // alone.
        if (cachedTab != null) {
            // remove link if necessary
            if (cachedTab.getTabType() == ETabType.TYPE_NAVIGATION) {
                // The link is cut first because the navigation tab's destroy clears its
                // previous tab. Otherwise it would call back into this method.
                cachedTab.setPrevTab(null);
                cachedTab.destroy();
            }
        }
    }

    @Override
    public TopView getTopView() {
        return topView;
    }

    @Override
    public View getSuggestionView() {
        // Web tabs use the progress view as their suggestion view.
        return progressView;
    }
}
