package com.renmenia.browser.dialog;

import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Extends Serializable, which lets an instance be stored in the fragment's argument Bundle.
 */
public interface GridViewDialog$GridViewOnItemClickListener extends Serializable {
    void onItemClick(AdapterView<?> adapterView, View view, int i, long j);
}
