package com.renmenia.browser.favorites.bookmark;

/**
 * Posted by BookmarkLoadRunnable; it calls d() on that runnable's adapter.
 */
class BookmarkRefreshRunnable implements Runnable {
    final BookmarkLoadRunnable loadRunnable;


    BookmarkRefreshRunnable(BookmarkLoadRunnable bookmarkLoadRunnable) {
        this.loadRunnable = bookmarkLoadRunnable;
    }

    @Override
    public void run() {
        loadRunnable.adapter.notifyDataSetChanged();
    }
}
