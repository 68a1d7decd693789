/*
 * View contract for the bookmark screen: it shows a list, selects or deselects one bookmark or
 * many, or clears the whole selection.
 */
package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.home.base.presenter.Presenter;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

interface BookmarkView extends Presenter {

    void showBookmarks(List<BookMarkBean> bookmarkList);

    void selectBookmark(BookMarkBean bookmark);

    void selectBookmarks(List<BookMarkBean> bookmarks);

    void deselectBookmark(BookMarkBean bookmark);

    void deselectBookmarks(List<BookMarkBean> bookmarks);

    void clearSelection();

}
