/*
 * Handles taps on a suggestion row: it clears the input's focus, then starts a search for the
 * tapped item's text through the URL input.
 */
package com.renmenia.browser.search;

import android.view.View;
import android.widget.AdapterView;

import com.renmenia.browser.model.data.SearchBean;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final SearchSuggestionPanel owner;

    ItemClickListener(SearchSuggestionPanel owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.owner.urlInput.clearFocus();
        // getItem returns an empty SearchBean for positions past the list, so bean is never null
        // here.
        SearchBean bean = (SearchBean)this.owner.adapter.getItem(position);
        this.owner.urlInput.search(bean.getText(), true);
    }
}
