package com.renmenia.browser.favorites.bookmark;

/**
 * Internal click listener of bookmark recycler view.
 */
interface ItemClickListener {

    /**
     * BookmarkAdapter acts on clicks only outside edit mode and leaves long clicks empty.
     */
    public void onItemClick(int position);

    public void onItemLongClick(int position);
}
