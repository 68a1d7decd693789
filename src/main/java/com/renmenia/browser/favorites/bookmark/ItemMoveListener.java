package com.renmenia.browser.favorites.bookmark;

/**
 * Internal interface for resolving views when item moves.
 */ 
public interface ItemMoveListener {
	/**
	 * BookmarkSwipeCallback ignores the return value and passes adapter positions.
	 */
	boolean onItemMove(int fromPosition, int toPosition);  //item移动

	void onItemDismissed(int position);         //item被移除,触发删除
}
