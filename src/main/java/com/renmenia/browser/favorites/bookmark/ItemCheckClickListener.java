/*
 * Handles a tap on a whole row: it flips the stored mark for the bound position, mirrors it on the
 * check box, then passes the tap to onItemClick.
 */
package com.renmenia.browser.favorites.bookmark;

import android.view.View;

class ItemCheckClickListener implements View.OnClickListener {
    final BookmarkAdapter adapter;
    final int position;
    final BookmarkViewHolder holder;

    ItemCheckClickListener(BookmarkAdapter adapter, int position, BookmarkViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean selected = true;
        if (adapter.checkedItems.get(position)) {
            selected = false;
        }
        adapter.checkedItems.append(position, selected);
        // If the box changes, its ItemCheckChangeListener repeats the mark through setChecked and
        // notifies listeners.
        holder.checkBox.setChecked(selected);
        adapter.onItemClick(position);// 回调书签list点击事件
    }
}
