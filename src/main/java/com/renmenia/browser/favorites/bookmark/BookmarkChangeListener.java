package com.renmenia.browser.favorites.bookmark;

/**
 * The single callback that BookmarkChangeDispatcher passes on.
 */
public interface BookmarkChangeListener {

    /**
     * Call back method.
     */
    void onChanged();

}
