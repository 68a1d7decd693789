/*
 * A long press looks up the row's SiteBean in the fragment's adapter and hands it, with this
 * listener, to the HistoryEntryListener of the delete dialog.
 */
package com.renmenia.browser.favorites.history;

import android.view.View;
import android.widget.AdapterView;

import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.model.data.SiteBean;

/**
 * A long press on a visit asks whether to delete it; HistoryEntryListener handles the confirm.
 */
class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final HistoryFragment fragment;

    HistoryItemLongClickListener(HistoryFragment historyFragment) {
        fragment = historyFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        SiteBean bean = fragment.adapter.getItem(position);
        DialogManager.showDeleteHistoryDialog(fragment.getActivity(), new HistoryEntryListener(this, bean));
        // Consuming the long press keeps the list from also firing an item click, which would open
        // the visit.
        return true;
    }
}
