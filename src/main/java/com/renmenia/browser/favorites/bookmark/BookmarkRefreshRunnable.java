package com.renmenia.browser.favorites.bookmark;

/**
 * Posted by BookmarkLoadRunnable; it puts the loaded children into that runnable's adapter and
 * refreshes it.
 */
class BookmarkRefreshRunnable implements Runnable {
    final BookmarkLoadRunnable loadRunnable;


    BookmarkRefreshRunnable(BookmarkLoadRunnable bookmarkLoadRunnable) {
        this.loadRunnable = bookmarkLoadRunnable;
    }

    @Override
    public void run() {
        loadRunnable.adapter.setBookmarks(loadRunnable.adapter.pendingBookmarks);
        loadRunnable.adapter.notifyDataSetChanged();
    }
}
