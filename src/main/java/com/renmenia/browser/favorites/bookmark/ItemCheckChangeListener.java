/*
 * Connects one row's check box to the adapter: each change writes the mark for the position
 * captured at bind time, recomputes the none/part/all state and reports the checked bookmarks.
 */
package com.renmenia.browser.favorites.bookmark;

import android.widget.CompoundButton;

/**
 * 功能：书签list 每一个item 勾选变化监听
 */
class ItemCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BookmarkAdapter adapter;
    final int position;

    ItemCheckChangeListener(BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.setChecked(position, isChecked);// 修改指定item勾选状态
    }
}
