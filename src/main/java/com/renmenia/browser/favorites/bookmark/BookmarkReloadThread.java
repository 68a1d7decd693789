/*
 * Background thread that runs the adapter's database reload off the thread that starts it.
 */
package com.renmenia.browser.favorites.bookmark;

class BookmarkReloadThread extends Thread {
    final BookmarkFragment fragment;

    BookmarkReloadThread(BookmarkFragment bookmarkFragment) {
        fragment = bookmarkFragment;
    }

    @Override
    public void run() {
        fragment.adapter.reloadFromDatabase();
    }
}
