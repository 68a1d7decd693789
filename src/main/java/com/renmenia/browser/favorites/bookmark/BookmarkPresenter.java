/*
 * Presenter side of the bookmark screen: it attaches to a BookmarkView and has matching show,
 * select, deselect and clear calls, for one bookmark or a list.
 */
package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.home.base.attach.Attachable;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

interface BookmarkPresenter extends Attachable<BookmarkView> {

    void showBookmarks(List<BookMarkBean> bookmarks);

    void selectBookmark(BookMarkBean bookMarkBean);

    void selectBookmarks(List<BookMarkBean> bookmarks);

    void deselectBookmark(BookMarkBean bookMarkBean);

    void deselectBookmarks(List<BookMarkBean> bookmarks);

    void clearSelection();

}
