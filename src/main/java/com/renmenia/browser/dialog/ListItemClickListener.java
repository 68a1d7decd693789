/*
 * On each list item click, calls the ListDialog's optional callback first, then marks the position
 * selected in the adapter, redraws the list and stores the position on the dialog, in that order.
 */
package com.renmenia.browser.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ListDialog dialog;

    ListItemClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.dialog.itemClickCallback != null) {
            this.dialog.itemClickCallback.onItemClick(parent, view, position, id);
        }
        dialog.adapter.setSelectedIndex(position);
        dialog.adapter.notifyDataSetChanged();
        this.dialog.selectedPosition = position;
    }
}
