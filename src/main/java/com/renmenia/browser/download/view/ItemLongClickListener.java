/*
 * A long press toggles edit mode. Entering it also selects the pressed row and records a
 * statistics event; a long press while editing leaves edit mode.
 */
package com.renmenia.browser.download.view;

import android.view.View;
import android.widget.AdapterView;

import com.renmenia.browser.utils.StatisticsHelper;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DownLoadBaseFragment fragment;

    ItemLongClickListener(DownLoadBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        if (!fragment.editMode) {
            fragment.enterEditMode();
            // Runs after enterEditMode so the toggle lands on an adapter already switched to edit
            // mode.
            fragment.adapter.toggleItem(position);
            StatisticsHelper.trackEvent("downloadedfile_selected");
        } else {
            fragment.exitEditMode();
        }
        // Returning true consumes the long press, so no regular item click follows it.
        return true;
    }

}
