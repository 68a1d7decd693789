/*
 * Click listener for the clear-history row; it asks the owning panel to delete and clear its
 * history.
 */
package com.renmenia.browser.search;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final SearchSuggestionPanel owner;

    ClearClickListener(SearchSuggestionPanel owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.clearHistory();
    }
}
