/*
 * Caches one folder row's icon and title views; FolderAdapter stores it as the row's tag.
 */
package com.renmenia.browser.favorites;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {

  final FolderAdapter adapter;
  ImageView icon;
  TextView title;

  FolderViewHolder(FolderAdapter adapter) {
    this.adapter = adapter;
  }

}
