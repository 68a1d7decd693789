/*
 * Records a tapped grid item as the selection: the adapter highlights it and redraws, the dialog
 * stores the position for its button, and any item listener is told afterwards.
 */
package com.renmenia.browser.dialog;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final GridViewDialog dialog;

    GridItemClickListener(GridViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        dialog.adapter.setSelectedIndex(position);
        dialog.adapter.notifyDataSetChanged();
        dialog.selectedPosition = position;
        if (dialog.itemClickListener != null)
            dialog.itemClickListener.onItemClick(parent, view, position, id);
    }
}
