package com.renmenia.browser.favorites;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's icon and title views so getView skips repeated lookups.
 */
class BookmarkViewHolder {

  final BookmarkAdapter adapter;
  ImageView icon;
  TextView title;

  BookmarkViewHolder(BookmarkAdapter adapter) {
    this.adapter = adapter;
  }

}
