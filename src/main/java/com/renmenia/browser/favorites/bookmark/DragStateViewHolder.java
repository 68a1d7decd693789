package com.renmenia.browser.favorites.bookmark;

/**
 * View holder with drag state changes.
 */
public interface DragStateViewHolder {

   /**
    * BookmarkSwipeCallback calls this on a non-zero action state, and onItemClear afterwards.
    */
   public void onItemSelected();
   public void onItemClear();
}
