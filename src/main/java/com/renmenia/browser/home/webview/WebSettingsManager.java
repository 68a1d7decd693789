/*
 * Applies the browser's WebView configuration and keeps it in step with preference changes. A
 * single eagerly created instance registers a preference listener. Each WebSettings passed to
 * addWebSettings gets the full configuration and is remembered by weak reference. On any
 * preference change, refreshSettings reapplies text zoom, geolocation and image loading to every
 * settings object still alive. configureWebView gives a view its defaults at 100% text zoom, and
 * the clear methods wipe engine-wide stores and the app's history tables.
 */
package com.renmenia.browser.home.webview;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DebugLog;
import com.renmenia.browser.utils.NetworkUtils;
import com.renmenia.browser.utils.UserAgentUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public class WebSettingsManager {
    private static final String TAG = "BrowserSettings";
    private static final String DATABASES_DIR = "databases";
    private static final String GEOLOCATION_DIR = "geolocation";
    private static final String APPCACHE_DIR = "appcache";
    /**
     * Created at class load, so the preference listener is registered before the first getInstance
     * call returns.
     */
    private static WebSettingsManager INSTANCE = new WebSettingsManager();
    private String userAgent;
    private String appCachePath;
    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly; without this
     * reference the listener could be collected and changes would stop arriving.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SettingsPreferenceListener(this);
    /**
     * Weak references let the settings of destroyed views be collected; cleared entries are pruned
     * during refresh.
     */
    private LinkedList<WeakReference<WebSettings>> webSettingsRefs = new LinkedList();

    public static WebSettingsManager getInstance() {
        return INSTANCE;
    }

    private WebSettingsManager() {
        AppPrefs.getBrowserPrefs().registerOnSharedPreferenceChangeListener(this.preferenceListener);
    }

    public String getUserAgent() {
        // Generated once on first use and then cached for the life of the instance.
        if (TextUtils.isEmpty(this.userAgent)) {
            this.userAgent = UserAgentUtils.generate();
        }

        DebugLog.debug("BrowserSettings", "ua = " + this.userAgent);
        return this.userAgent;
    }

    void refreshSettings(String pref) {
        // Locks the same list as addWebSettings, so a registration and a refresh never run at the
        // same time.
        synchronized (this.webSettingsRefs) {
            Iterator iterator = this.webSettingsRefs.iterator();

            while (iterator.hasNext()) {
                WeakReference<WebSettings> ref = (WeakReference) iterator.next();
                WebSettings settings = (WebSettings) ref.get();
                if (settings == null) {
                    // Drops entries whose settings were collected, so later refreshes skip them.
                    iterator.remove();
                } else {
                    this.applySettingChange(settings, pref);
                }
            }

        }
    }

    public void addWebSettings(WebSettings settings) {
        synchronized (this.webSettingsRefs) {
            this.applyWebSettings(settings);
            // The base settings repeat zoom, geolocation and image loading, so a new object starts
            // in the same state a later refresh would give it.
            this.applyBaseSettings(settings);
            this.webSettingsRefs.add(new WeakReference(settings));
        }
    }

    private void applyBaseSettings(WebSettings settings) {
        // Text zoom is the font-size preference in percent, 100 when unset.
        settings.setTextZoom(AppPrefs.getBrowserIntWithDefault("setting_font_size", 100));
        settings.setGeolocationEnabled(this.isGeolocationEnabled());
        this.applyImageSetting(settings);
    }

    public boolean isGeolocationEnabled() {
        return true;
    }

    private void applySettingChange(WebSettings settings, String pref) {

        // The changed key is not consulted: any preference change reapplies zoom, geolocation and
        // image loading.
        this.applyBaseSettings(settings);

    }

    private void applyUserAgent(WebSettings settings) {
        settings.setUserAgentString(getUserAgent());
    }

    private void applyDefaultSettings(WebView view, boolean loadDefault) {
        WebSettings settings = view.getSettings();
        settings.setDefaultFontSize(16);
        settings.setDefaultFixedFontSize(13);
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(true);
        settings.setEnableSmoothTransition(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }

        this.applyUserAgent(settings);
        // With loadDefault true the preference is ignored and zoom is 100%.
        settings.setTextZoom(loadDefault ? 100 : AppPrefs.getBrowserIntWithDefault("setting_font_size", 100));
        this.applyStorageSettings(settings);
        this.applyImageSetting(settings);
    }

    public void configureWebView(WebView webView) {
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(33554432);
        webView.setOverScrollMode(2);
        // Passes true, so a freshly configured view starts at 100% text zoom whatever the
        // font-size preference holds.
        this.applyDefaultSettings(webView, true);
    }

    /**
     * Calling this directly gives the full configuration without registration, so those settings
     * are not refreshed on later preference changes.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public void applyWebSettings(WebSettings settings) {
        settings.setGeolocationEnabled(this.isGeolocationEnabled());
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultFontSize(16);
        settings.setDefaultFixedFontSize(13);
        settings.setTextZoom(AppPrefs.getBrowserIntWithDefault("setting_font_size", 100));
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(true);
        settings.setEnableSmoothTransition(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }

        // The user-agent, storage and image steps run last, the same as in applyDefaultSettings.
        this.applyUserAgent(settings);
        this.applyStorageSettings(settings);
        this.applyImageSetting(settings);
    }

    private void applyImageSetting(WebSettings settings) {
        // This first holds the no-image preference, then the computed load decision, which is also
        // written back under key_load_image_able.
        boolean isShouldLoad = AppPrefs.getBrowserBoolean("no_image_mode");
        isShouldLoad = shouldLoadImages(isShouldLoad);
        AppPrefs.setBrowserBoolean("key_load_image_able", isShouldLoad);
        settings.setLoadsImagesAutomatically(isShouldLoad);
    }

    // Images are skipped only when no-image mode is on and the network type is 2.
    public boolean shouldLoadImages(boolean no_image_mode) {
        // The network type is read on each call, so the decision follows the current connection
        // whenever settings are reapplied.
        int type = NetworkUtils.getInstance().getNetworkType(BrowserApplication.getInstance());
        boolean isMobile = 2 == type;
        return !(no_image_mode && isMobile);
    }

    private void applyStorageSettings(WebSettings settings) {
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(-1);
        settings.setAppCachePath(this.getAppCachePath());
        // getDir creates each private directory if it is missing, so these paths exist before the
        // engine uses them.
        settings.setDatabasePath(BrowserApplication.getInstance().getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(BrowserApplication.getInstance().getDir("geolocation", 0).getPath());
    }

    private String getAppCachePath() {
        // Looked up once and cached; the database and geolocation paths are resolved again on each
        // call.
        if (this.appCachePath == null) {
            this.appCachePath = BrowserApplication.getInstance().getDir("appcache", 0).getPath();
        }

        return this.appCachePath;
    }

    /**
     * The icon, storage and cookie clears act on process-wide engine stores, so they affect every
     * web view in the app.
     */
    public void clearIcons() {
        WebIconDatabase.getInstance().removeAllIcons();
    }

    public void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public void clearCookies() {
        CookieManager.getInstance().removeAllCookie();
    }

    public void clearFormData() {
        WebViewDatabase.getInstance(BrowserApplication.getInstance()).clearFormData();
    }

    public void clearPasswords() {
        WebViewDatabase db = WebViewDatabase.getInstance(BrowserApplication.getInstance());
        db.clearUsernamePassword();
        db.clearHttpAuthUsernamePassword();
    }

    public void clearHistory() {
        // Deletes history rows through the DAO using the history content URI.
        DaoFactory.getInstance(BrowserApplication.getInstance()).getHistoryDao().deleteByUri(DbContract.HISTORY_URI);
    }

    public void clearCache() {
        // Acts on the search-history DAO, calling deleteAll with a null argument; no engine cache
        // is touched.
        DaoFactory.getInstance(BrowserApplication.getInstance()).getSearchHistoryDao().deleteAll(null);
    }
}
