/*
 * Caches a suggestion row's child views so getView can reuse an inflated row without repeating the
 * findViewById lookups.
 */
package com.renmenia.browser.search;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    public TextView textView;
    public TextView titleView;
    final SearchSuggestionAdapter adapter;
    public TextView subtitleView;
    public ImageView iconView;

    ViewHolder(SearchSuggestionAdapter adapter) {
        this.adapter = adapter;
    }
}
