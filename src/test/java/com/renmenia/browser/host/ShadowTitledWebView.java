package com.renmenia.browser.host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's WebView with page titles: Robolectric's answers getTitle with the URL, a real one
 * with the title of the page it shows. A test that needs titles names this shadow in its @Config
 * and gives the title (setPageTitle) before delivering it to the app's chrome client.
 */
@Implements(WebView.class)
public class ShadowTitledWebView extends ShadowWebView {

    private String pageTitle;

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Implementation
    @Override
    protected String getTitle() {
        return pageTitle != null ? pageTitle : super.getTitle();
    }
}
