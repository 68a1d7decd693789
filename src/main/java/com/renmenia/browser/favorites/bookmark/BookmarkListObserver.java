/*
 * Callback that hands an implementer a bookmark list to react to.
 */
package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

public interface BookmarkListObserver {
    void onBookmarksChanged(List<BookMarkBean> bookmarks);
}
