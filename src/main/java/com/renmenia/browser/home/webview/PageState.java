/*
 * Holds the title, URL, favicon and security information for one page, shared between the web view
 * and its clients. The constructor and update derive security from the URL scheme: https gives
 * SECURE and anything else gives NOT_SECURE. Any other state, and any SSL error, comes only
 * through the setters.
 */
package com.renmenia.browser.home.webview;

import com.renmenia.browser.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.URLUtil;

import com.renmenia.browser.home.BrowserApplication;

public class PageState {
    private String title;
    private String originalUrl;
    private String url;
    private Bitmap favicon;
    private SecurityState securityState;
    private SslError sslError;

    public PageState(Context context, String title, String url, Bitmap favicon) {
        // The title defaults to the app's new-tab string and is replaced only when a non-null
        // title is given.
        this.title = BrowserApplication.getInstance().getString(R.string.new_tab);
        if (title != null) {
            this.title = title;
        }
        this.url = url;
        // The original URL starts equal to the URL; setUrl later changes only the current one.
        this.originalUrl = url;
        this.favicon = favicon;
        this.securityState = SecurityState.SECURITY_STATE_NOT_SECURE;
        if (URLUtil.isHttpsUrl(url)) {
            this.securityState = SecurityState.SECURITY_STATE_SECURE;
        } else {
            this.securityState = SecurityState.SECURITY_STATE_NOT_SECURE;
        }

    }

    /**
     * Unlike the constructor, a null title is stored as null, and a MIXED or BAD_CERTIFICATE state
     * set earlier is overwritten from the scheme. The SSL error is left as it was.
     */
    public void update(String title, String url, Bitmap favicon) {
        this.title = title;
        this.url = url;
        this.originalUrl = url;
        this.favicon = favicon;
        this.securityState = SecurityState.SECURITY_STATE_NOT_SECURE;
        if (URLUtil.isHttpsUrl(url)) {
            this.securityState = SecurityState.SECURITY_STATE_SECURE;
        } else {
            this.securityState = SecurityState.SECURITY_STATE_NOT_SECURE;
        }

    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalUrl() {
        return this.originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getFavicon() {
        return this.favicon;
    }

    public void setFavicon(Bitmap favicon) {
        this.favicon = favicon;
    }

    public SecurityState getSecurityState() {
        return this.securityState;
    }

    public void setSecurityState(SecurityState securityState) {
        this.securityState = securityState;
    }

    public SslError getSslError() {
        return this.sslError;
    }

    public void setSslError(SslError sslError) {
        this.sslError = sslError;
    }

    public enum SecurityState {
        SECURITY_STATE_GONE,
        SECURITY_STATE_NOT_SECURE,
        SECURITY_STATE_SECURE,
        SECURITY_STATE_MIXED,
        SECURITY_STATE_BAD_CERTIFICATE
    }
}
