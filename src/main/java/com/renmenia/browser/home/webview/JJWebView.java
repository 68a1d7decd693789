/*
 * A WebView that wires its own client, chrome client, download and long-click listeners and
 * popup-menu helper around one PageState and one PageTracker, which both clients share. The URL,
 * favicon and security state it reports come from that PageState rather than from the engine. Load
 * failures are kept in an atomic flag: notifyLoadError sets it and reload clears it. When its tab
 * is selected it reports page start and finish to the status controller, and it records browsing
 * history through a SiteBean that createHistory makes and saveHistory writes.
 */
package com.renmenia.browser.home.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.DownloadListener;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.view.StatusController;
import com.renmenia.browser.model.data.SiteBean;
import com.renmenia.browser.popup.PopupMenuHelper;
import com.renmenia.browser.popup.TouchMenuCallback;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DebugLog;
import com.renmenia.browser.utils.NetworkUtils;
import com.renmenia.browser.utils.ToastUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class JJWebView extends WebView {
    public static final int MIN_DELAY_MS = 400;
    private static final String VIDEO_TAG = "video";
    private static final String TAG = "LYWebView";
    private JJWebViewClient webViewClient;
    private JJWebChromeClient webChromeClient;
    private DownloadListener downloadListener;
    private OnLongClickListener longClickListener;
    Activity activity;
    HomePresenter enterCallback;
    private Tab hostTab;
    private SiteBean history;
    private LoadErrorListener loadErrorListener;
    private AtomicBoolean loadFailed;
    TouchMenuCallback menuCallback;
    PopupMenuHelper popupMenuHelper;
    Context context;
    private PageTracker pageTracker;
    private Tab.ETabType tabType;
    private PageState pageState;

    public JJWebView(Activity activity, HomePresenter callback, Tab hostTab) {
        super(activity);
        // Listeners are built before init so that init can register them; activity, context,
        // callback and tab type must also be set first, because init hands them to the clients.
        this.loadFailed = new AtomicBoolean();
        this.downloadListener = new WebViewDownloadListener(this);
        this.longClickListener = new WebViewLongClickListener(this);
        this.menuCallback = new WebViewMenuListener(this);
        this.activity = activity;
        this.context = activity;
        this.enterCallback = callback;
        this.hostTab = hostTab;
        this.tabType = hostTab.getTabType();
        this.init();
    }

    /**
     * Layout-inflation constructor: activity, callback, host tab and tab type stay null, so the
     * clients receive null for the callback and the tab type.
     */
    public JJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadFailed = new AtomicBoolean();
        this.downloadListener = new WebViewDownloadListener(this);
        this.longClickListener = new WebViewLongClickListener(this);
        this.menuCallback = new WebViewMenuListener(this);
        this.context = context;
        this.init();
    }

    private void init() {
        this.initIconDatabase();
        // One PageState is made here and given to both clients, so whatever either client writes
        // is what getUrl, getFavicon and the security getters read.
        this.pageState = new PageState(this.context, (String) null, (String) null, (Bitmap) null);
        this.webViewClient = new JJWebViewClient(this, this.enterCallback, this.pageState, this.tabType);
        this.webChromeClient = new JJWebChromeClient(this.context, this, this.enterCallback, this.pageState);
        this.pageTracker = new PageTracker();
        // Runs only after both clients exist, because it hands each of them the shared tracker.
        this.bindClients();
        this.setWebViewClient(this.webViewClient);
        this.setWebChromeClient(this.webChromeClient);
        this.setDownloadListener(this.downloadListener);
        this.setOnLongClickListener(this.longClickListener);
        this.popupMenuHelper = new PopupMenuHelper(this);
    }

    private void bindClients() {
        this.webViewClient.setPageTracker(this.pageTracker);
        this.webChromeClient.setPageTracker(this.pageTracker);
    }

    public void setWebChromeClient(JJWebChromeClient client) {
        super.setWebChromeClient(client);
    }

    /**
     * Keeps the field in step with the engine, so getWebViewClient returns the client that was set
     * last.
     */
    public void setWebViewClient(JJWebViewClient client) {
        this.webViewClient = client;
        super.setWebViewClient(client);
    }

    private void initIconDatabase() {
        // Opens the favicon store in the app-private icons directory, which getDir creates if it
        // is absent.
        WebIconDatabase.getInstance().open(this.context.getDir("icons", 0).getPath());
    }

    /**
     * Only the selected tab drives the shared status controller, so loads in background tabs leave
     * it unchanged.
     */
    public void attachHost() {
        if (this.hostTab.isSelected()) {
            StatusController.getInstance().onPageStarted(this.enterCallback);
        }

    }

    public void detachHost() {
        if (this.hostTab.isSelected()) {
            StatusController.getInstance().onPageFinished(this.enterCallback);
        }

    }

    @Override
    public void loadUrl(String url) {
        // Exceptions from the engine are logged and swallowed, so callers never see a failing
        // loadUrl throw.
        try {
            super.loadUrl(url);
            DebugLog.debug("LYWebView", "loadurl = " + url);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The popup helper sees every touch first but cannot consume it, because the super result
        // is always returned.
        this.popupMenuHelper.handleTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

    public PopupMenuHelper getPopupMenuHepler() {
        return this.popupMenuHelper;
    }

    public boolean isLoadFailed() {
        return this.loadFailed.get();
    }

    @Override
    public String getTitle() {
        String title = super.getTitle();
        // A null or empty engine title is replaced by the placeholder string, so callers never get
        // an empty title.
        return TextUtils.isEmpty(title) ? this.context.getString(R.string.title_empty) : title;
    }

    @Override
    public String getUrl() {
        // Returns the URL kept in the shared PageState rather than the engine's own value.
        return this.pageState.getUrl();
    }

    public Tab getHostTab() {
        return this.hostTab;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return this.webViewClient;
    }

    @Override
    public Bitmap getFavicon() {
        return this.pageState.getFavicon();
    }

    @Override
    public void reload() {
        try {
            // Clears the failure flag before reloading, so isLoadFailed reads false until a new
            // error is reported.
            this.loadFailed.compareAndSet(true, false);
            super.reload();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void notifyLoadError(int errorCode) {
        // The flag is set only when a listener is registered; without one, isLoadFailed stays
        // false even after an error.
        if (this.loadErrorListener != null) {
            this.loadFailed.compareAndSet(false, true);
            this.loadErrorListener.onLoadError();
        }

    }

    public void notifyLoadFinished() {
        if (this.loadErrorListener != null) {
            this.loadErrorListener.onLoadSuccess();
        }

    }

    public void setOnLoadErrorListener(LoadErrorListener listener) {
        this.loadErrorListener = listener;
    }

    public void setSecurityState(PageState.SecurityState state) {
        // Setting a state also clears any stored SSL error, so getSslCertificateError returns null
        // until another error is stored.
        this.pageState.setSecurityState(state);
        this.pageState.setSslError((SslError) null);
    }

    public PageState.SecurityState getSecurityState() {
        return this.pageState.getSecurityState();
    }

    public SslError getSslCertificateError() {
        return this.pageState.getSslError();
    }

    // Shows a toast for each failed check; when the second check passes, the result is whether the network was off.
    boolean checkNetworkError(Context context) {
        // Worked case: with the network up but toasts not ready, one toast is shown and true is
        // returned; with the network up and toasts ready, false is returned.
        boolean isError = true;
        boolean networkOff = false;
        if (!NetworkUtils.getInstance().isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.error_network_is_off, 1).show();
            networkOff = true;
        }

        if (!ToastUtils.isReady()) {
            Toast.makeText(context, R.string.error_toast_disable, 1).show();
        } else {
            isError = networkOff;
        }

        return isError;
    }

    public PageState getCurrentState() {
        return this.pageState;
    }

    public void setCurrentState(PageState currentState) {
        this.pageState = currentState;
    }

    public SiteBean getHistory() {
        return this.history;
    }

    /**
     * Each call replaces the previous SiteBean, and saveHistory writes whichever one was made
     * last.
     */
    public SiteBean createHistory() {
        this.history = new SiteBean();
        return this.history;
    }

    public void saveHistory() {
        // Inserts the current history object; unless createHistory has run first, the entry passed
        // is null.
        DaoFactory.getInstance(this.context).getHistoryDao().insertEntry(this.history);
    }

    public boolean isIncognito() {
        // Reads one global preference, so every tab reports the same incognito state.
        return AppPrefs.getBrowserBoolean("incognito");
    }

    public AtomicBoolean getLoadFailed() {
        // Returns the live flag itself, so callers can change the value that isLoadFailed reports.
        return this.loadFailed;
    }

    public boolean isHostTabVisible() {
        // A view built from layout has no host tab, so this reports it as not visible instead of
        // failing.
        return this.hostTab == null ? false : this.hostTab.isSelected();
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
