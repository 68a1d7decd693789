package com.renmenia.browser.home.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.URLUtil;

import com.renmenia.browser.home.enter.HomePresenter;

import java.net.URISyntaxException;

/**
 * Sends addresses that a web view cannot show (tel:, mailto:, intent:, market: and other app
 * schemes) to the app that handles them.
 */
public class UrlRouter {
    private HomePresenter presenter;

    private UrlRouter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static UrlRouter create(HomePresenter presenter) {
        return new UrlRouter(presenter);
    }

    /**
     * Returns true when the address was taken away from the web view: handed to an app, or
     * dropped because it cannot be parsed or no app takes it.
     */
    public boolean route(String url) {
        if (URLUtil.isValidUrl(url) || URLUtil.isDataUrl(url)) {
            return false;
        }
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return true;
        }
        // Only activities that accept links from a browser, never a component the page names.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            presenter.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
