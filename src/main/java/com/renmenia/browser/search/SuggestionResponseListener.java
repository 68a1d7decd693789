/*
 * Volley success callback for suggestion requests. It hands the returned list to the panel's
 * addSuggestions, which appends up to five items and schedules a refresh.
 */
package com.renmenia.browser.search;

import com.android.volley.Response;
import com.renmenia.browser.model.data.SearchBean;

import java.util.List;

class SuggestionResponseListener implements Response.Listener<List<SearchBean>> {
    final SearchSuggestionPanel owner;

    SuggestionResponseListener(SearchSuggestionPanel owner) {
        this.owner = owner;
    }

    public void onResponse(List<SearchBean> response) {
        this.deliverSuggestions(response);
    }

    public void deliverSuggestions(List<SearchBean> response) {
        this.owner.addSuggestions(response);
    }
}
