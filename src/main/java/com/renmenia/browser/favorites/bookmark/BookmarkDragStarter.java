/*
 * Lets list rows start a drag without holding the touch helper themselves; touchHelper is read
 * from the fragment on each call, so it must be set before any drag begins.
 */
package com.renmenia.browser.favorites.bookmark;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards drag-start requests to startDrag() on the fragment's touchHelper.
 */
class BookmarkDragStarter implements ItemDragStarter{
    final BookmarkFragment fragment;


    BookmarkDragStarter(BookmarkFragment bookmarkFragment) {
        fragment = bookmarkFragment;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        fragment.touchHelper.startDrag(viewHolder);
    }
}
