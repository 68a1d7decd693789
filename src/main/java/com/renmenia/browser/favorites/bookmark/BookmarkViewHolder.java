/*
 * Holds the views of one bookmark row, looked up by id once when the holder is built. Through the
 * DragStateViewHolder callbacks it highlights the row: onItemSelected paints the whole item light
 * gray, and onItemClear sets it back to transparent. The adapter reference gives the holder a way
 * back to its adapter.
 */
package com.renmenia.browser.favorites.bookmark;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;

//RecyclerView.ViewHolder 独立ViewHolder，支持多类型布局
class BookmarkViewHolder extends RecyclerView.ViewHolder implements DragStateViewHolder {
    final BookmarkAdapter adapter;
    public final View rowView;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView arrowView;

    public BookmarkViewHolder(BookmarkAdapter bookmarkAdapter, View itemView) {
        super(itemView);
        this.adapter = bookmarkAdapter;
        // findViewById returns null for an id the inflated layout lacks, so with other row layouts
        // any of these fields can be null.
        rowView = itemView.findViewById(R.id.row);
        checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
        iconView = (ImageView) itemView.findViewById(R.id.favorite_item_icon);
        titleView = (TextView) itemView.findViewById(R.id.title);
        arrowView = (ImageView) itemView.findViewById(R.id.arrow);
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Fully transparent, so the row shows whatever lies behind it.
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }

}
