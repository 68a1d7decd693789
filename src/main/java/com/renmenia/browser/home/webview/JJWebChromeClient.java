package com.renmenia.browser.home.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.enter.TabManager;
import com.renmenia.browser.home.view.StatusController;
import com.renmenia.browser.home.view.UrlBarStateManager;
import com.renmenia.browser.jsbridge.JsHandlerManager;

/**
 * Browser-side requests of one JJWebView: progress, title and icon go to the URL bar while its
 * tab is selected; dialogs, file choosers, full screen and new windows go to the presenter.
 */
public class JJWebChromeClient extends WebChromeClient {
    private Context context;
    private JJWebView webView;
    private HomePresenter enterCallback;
    private PageState pageState;
    private PageTracker pageTracker;

    public JJWebChromeClient(Context context, JJWebView webView, HomePresenter enterCallback, PageState pageState) {
        this.context = context;
        this.webView = webView;
        this.enterCallback = enterCallback;
        this.pageState = pageState;
    }

    public void setPageTracker(PageTracker pageTracker) {
        this.pageTracker = pageTracker;
    }

    /**
     * The presenter's page callbacks are TabManager's own, not HomePresenter's.
     */
    private TabManager getTabManager() {
        return (TabManager) this.enterCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (this.webView.isHostTabVisible() && this.pageTracker.isLoading()) {
            UrlBarStateManager.getInstance().setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.pageState.setTitle(title);
        if (this.webView.isHostTabVisible()) {
            StatusController.getInstance().onPageUpdated(this.enterCallback);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        this.pageState.setFavicon(icon);
        if (this.webView.isHostTabVisible()) {
            StatusController.getInstance().onPageUpdated(this.enterCallback);
        }
    }

    /**
     * Keeps the orientation in use while the view is full screen.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        this.enterCallback.showCustomView(view, this.enterCallback.getActivity().getRequestedOrientation(), callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        this.enterCallback.showCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        this.enterCallback.exitFullScreen();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        this.getTabManager().showGeolocationPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        this.getTabManager().dismissAllDialogs();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        this.getTabManager().showJsAlert(this.context, url, message, result);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        this.getTabManager().showJsConfirm(url, message, result);
        return true;
    }

    /**
     * A prompt whose text is a gn:// address is a call to the JS bridge: the bridge's JSON answer
     * goes back to the page as the prompt's value, and no dialog is shown.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        JsHandlerManager jsHandlerManager = JsHandlerManager.getInstance(this.context);
        if (!jsHandlerManager.isNotGnUrl(message)) {
            result.confirm(jsHandlerManager.callFunction(url, message, defaultValue));
            return true;
        }
        this.getTabManager().showJsPrompt(url, message, defaultValue, result);
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return this.getTabManager().onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * File input of web views before Android 5.0, which call it by name.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.getTabManager().openFileChooser(uploadMsg, acceptType, capture);
    }

    /**
     * File input of the Android 4.4 web view, which calls it by name.
     */
    public void showFileChooser(ValueCallback<String[]> uploadFilePaths, String acceptTypes, boolean capture) {
        this.getTabManager().openFileChooserWithAccept(uploadFilePaths, acceptTypes, capture);
    }

    /**
     * A page that opens a window (a target="_blank" link) gets a new foreground tab for the link
     * under the touch; no window is handed back to the engine.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        String url = view.getHitTestResult().getExtra();
        if (!TextUtils.isEmpty(url)) {
            this.enterCallback.addTab(url, false);
        }
        return false;
    }
}
