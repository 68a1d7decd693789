package com.renmenia.browser.utils;

/**
 * Told by WebsiteCacheManager.clear that the stored home sites have changed.
 */
public interface OnWebsiteChangedListener {

    void onSitesChanged();
}
