package com.renmenia.browser.favorites.history;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.model.data.SiteBean;

/**
 * Confirm handler for a history long-click: it deletes the site through the history DAO, then
 * reloads the list.
 */
class HistoryEntryListener extends DialogListener {
    final SiteBean sitebean;
    final HistoryItemLongClickListener clickListener;


    HistoryEntryListener(HistoryItemLongClickListener historyItemLongClickListener, SiteBean bean) {
        this.clickListener = historyItemLongClickListener;
        this.sitebean = bean;
    }

    @Override
    public void onConfirm(View v) {
        // The DAO delete comes first so that the reload no longer reads the row.
        DaoFactory.getInstance(clickListener.fragment.getActivity()).getHistoryDao().delete(sitebean);
        clickListener.fragment.adapter.reload();
    }
}
