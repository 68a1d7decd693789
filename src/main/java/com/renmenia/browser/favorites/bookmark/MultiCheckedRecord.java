package com.renmenia.browser.favorites.bookmark;

/**
 * Holds the state enum reported after a check change.
 */
public class MultiCheckedRecord {

	/**
	 * Multi-checked state of the bookmark list.
	 */
	public enum MultiCheckedState {
		CHECKED_ALL,             // 全选
		CHECKED_PART,            // 部分选
		CHECKED_NONE             // 没有选中
	}
}
