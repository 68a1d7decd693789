package com.renmenia.browser.home.webview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.dialog.SslErrorDialog;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.enter.TabManager;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.view.StatusController;
import com.renmenia.browser.home.view.UrlBarStateManager;
import com.renmenia.browser.model.data.SiteBean;

/**
 * Page events of one JJWebView: they update its PageState, its history entry and error flag, and,
 * while its tab is the selected one, the URL bar.
 */
public class JJWebViewClient extends WebViewClient {
    private JJWebView webView;
    HomePresenter enterCallback;
    private PageState pageState;
    private PageTracker pageTracker;
    /**
     * The SSL warning last shown; its listeners cancel or dismiss it.
     */
    Dialog dialog;

    public JJWebViewClient(JJWebView webView, HomePresenter enterCallback, PageState pageState, Tab.ETabType tabType) {
        this.webView = webView;
        this.enterCallback = enterCallback;
        this.pageState = pageState;
    }

    public void setPageTracker(PageTracker pageTracker) {
        this.pageTracker = pageTracker;
    }

    /**
     * The host tab decides: true keeps the URL out of this web view.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.webView.getHostTab().shouldOverrideUrl(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.pageTracker.onPageStarted();
        // A new load starts without the failure of the previous one.
        this.webView.getLoadFailed().set(false);
        this.pageState.update(null, url, favicon);
        SiteBean history = this.webView.createHistory();
        history.setUrl(url);
        history.setCreateTime(System.currentTimeMillis());
        this.webView.attachHost();
        if (this.webView.isHostTabVisible()) {
            // The page left behind on screen can no longer answer its JS dialogs.
            DialogManager.dismissJsDialogs();
            UrlBarStateManager.getInstance().setProgress(0);
            UrlBarStateManager.getInstance().showProgressBar();
            // Location prompts, turned off while returning to an origin tab, show again for this page.
            ((TabManager) this.enterCallback).setDialogSuppressed(false);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.pageTracker.onPageFinished();
        this.webView.detachHost();
        if (this.webView.isHostTabVisible()) {
            UrlBarStateManager.getInstance().hideProgressBar();
            // Back and forward buttons follow the new history.
            this.enterCallback.updateNavigationButtons();
        }
        // After an error the error view stays; onReceivedError comes before this call.
        if (!this.webView.isLoadFailed()) {
            this.webView.notifyLoadFinished();
        }
        SiteBean history = this.webView.getHistory();
        if (history != null) {
            history.setTitle(view.getTitle());
            history.setIcon(view.getFavicon());
            if (!this.webView.isIncognito()) {
                this.webView.saveHistory();
            }
        }
    }

    /**
     * Called for the main frame only.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.webView.notifyLoadError(errorCode);
        this.webView.checkNetworkError(this.webView.getContext());
    }

    /**
     * Asks the user: go back cancels the load and marks the page, continue proceeds through the
     * presenter, cancel only cancels the load.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        SslErrorDialog sslDialog = new SslErrorDialog(this.webView.getContext());
        sslDialog.setTitle(R.string.security_warning);
        sslDialog.setMessage(R.string.ssl_warnings_header);
        sslDialog.setNegativeButton(R.string.ssl_go_back, new SslDismissDialogListener(this, handler, error));
        sslDialog.setNeutralButton(R.string.cancel, new CancelDialogListener(this));
        sslDialog.setPositiveButton(R.string.ssl_continue, new SslProceedDialogListener(this, view, handler, error));
        // Cancel (CancelDialogListener) and back cancel the dialog; the load is cancelled with it.
        sslDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.cancel();
            }
        });
        sslDialog.build();
        this.dialog = sslDialog;
        this.dialog.show();
    }

    void handleSslError(SslError error) {
        this.pageState.setSecurityState(PageState.SecurityState.SECURITY_STATE_BAD_CERTIFICATE);
        this.pageState.setSslError(error);
        if (this.webView.isHostTabVisible()) {
            StatusController.getInstance().setSecurityState(PageState.SecurityState.SECURITY_STATE_BAD_CERTIFICATE);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The presenter's page callbacks are TabManager's own, not HomePresenter's.
        ((TabManager) this.enterCallback).onReceivedHttpAuthRequest(view, handler, host, realm);
    }
}
