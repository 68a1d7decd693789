/*
 * Volley error callback for suggestion requests. It takes no action, so the list keeps what it
 * already shows.
 */
package com.renmenia.browser.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SuggestionErrorListener implements Response.ErrorListener {
    final SearchSuggestionPanel owner;

    SuggestionErrorListener(SearchSuggestionPanel owner) {
        this.owner = owner;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
