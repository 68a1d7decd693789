/*
 * Starts a drag as soon as a finger touches a row's drag handle, passing the holder to the
 * adapter's dragStarter on ACTION_DOWN.
 */
package com.renmenia.browser.favorites.bookmark;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

class ItemDragTouchListener implements View.OnTouchListener {
    final BookmarkAdapter adapter;
    final BookmarkViewHolder holder;

    ItemDragTouchListener(BookmarkAdapter adapter, BookmarkViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            adapter.dragStarter.onStartDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
