/*
 * Single-method callback called when the bookmark data should reload.
 */
package com.renmenia.browser.favorites.bookmark;

public interface BookmarkRefreshListener {

    /**
     * refresh data.
     */
    void onRefresh();

}
