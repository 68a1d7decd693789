/*
 * Receives each list item click that ListItemClickListener forwards before it updates the
 * selection.
 */
package com.renmenia.browser.dialog;

import android.view.View;
import android.widget.AdapterView;

public interface ItemClickCallback {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
