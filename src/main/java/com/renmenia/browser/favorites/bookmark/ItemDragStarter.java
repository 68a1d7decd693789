package com.renmenia.browser.favorites.bookmark;

import android.support.v7.widget.RecyclerView;

/**
 * Starts dragging of an item in bookmark recycler view.
 */
public interface ItemDragStarter {

    /**
     * Called on ACTION_DOWN of a row's drag handle with that row's holder.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
