/*
 * Fans one onChanged() call out to up to two listener slots held by a lazily created shared
 * instance. Each slot is set or cleared on its own, and an empty slot is skipped. When both are
 * set, the first slot is notified before the second.
 */
package com.renmenia.browser.favorites.bookmark;

public class BookmarkChangeDispatcher implements BookmarkChangeListener {

    private BookmarkChangeListener firstListener;
    private BookmarkChangeListener secondListener;

    private static BookmarkChangeDispatcher instance;

    static public BookmarkChangeDispatcher getInstance() {
        if (instance == null) {
            instance = new BookmarkChangeDispatcher();
        }
        return instance;
    }

    /**
     * Setting a slot replaces whatever listener it held before.
     */
    public void setFirstListener(BookmarkChangeListener listener) {
        this.firstListener = listener;
    }

    public void clearFirstListener() {
        this.firstListener = null;
    }

    public void setSecondListener(BookmarkChangeListener listener) {
        this.secondListener = listener;
    }

    public void clearSecondListener() {
        this.secondListener = null;
    }

    @Override
    public void onChanged() {
        if (firstListener != null) {
            firstListener.onChanged();
        }
        if (secondListener != null) {
            secondListener.onChanged();
        }
    }
}
