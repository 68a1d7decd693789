/*
 * Decides what a list tap does from the fragment's clickOpens and editMode flags.
 */
package com.renmenia.browser.download.view;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final DownLoadBaseFragment fragment;

    ItemClickListener(DownLoadBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Outside edit mode an opening screen opens the file; in edit mode any screen toggles the
        // row's selection; otherwise the adapter handles the tap. The last condition always holds
        // when it is reached.
        if (fragment.clickOpens && !fragment.editMode) {
            fragment.openFile(position);
        } else if (fragment.editMode) {
            fragment.adapter.toggleItem(position);
        } else if (!fragment.editMode && !fragment.clickOpens) {
            fragment.adapter.onItemClick(parent, view, position, id);
        }
    }
}
