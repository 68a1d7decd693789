package com.renmenia.browser.favorites.history;

import android.view.View;
import android.widget.AdapterView;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.model.data.SiteBean;

/**
 * Opens the clicked visit in the browser and closes the favorites screen, as a bookmark click
 * does. Group headers are disabled rows, so the list never reports clicks on them.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryFragment fragment;

    HistoryItemClickListener(HistoryFragment historyFragment) {
        fragment = historyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SiteBean bean = fragment.adapter.getItem(position);
        BrowserActivity.startWithUrl(fragment.getActivity(), bean.getUrl());
        fragment.getActivity().finish();
    }
}
