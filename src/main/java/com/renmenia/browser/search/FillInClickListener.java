/*
 * Handles taps on a suggestion row's fill-in icon. It copies the item's text into the adapter's
 * input view without starting a search, moves the cursor to the end and records a statistics
 * event.
 */
package com.renmenia.browser.search;

import android.text.Editable;
import android.text.Selection;
import android.view.View;

import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.utils.StatisticsHelper;

class FillInClickListener implements View.OnClickListener {
    final SearchSuggestionAdapter adapter;
    final SearchBean bean;

    FillInClickListener(SearchSuggestionAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public void onClick(View v) {
        // Does nothing until the panel has passed a view through setInputView.
        if(this.adapter.inputView != null) {
            this.adapter.inputView.setText(this.bean.getText());
            Editable edit = this.adapter.inputView.getText();
            // Putting the cursor after the filled text lets the user keep typing from there.
            Selection.setSelection(edit, edit.length());
            StatisticsHelper.trackEvent("search_associate_fillin");
        }

    }
}
