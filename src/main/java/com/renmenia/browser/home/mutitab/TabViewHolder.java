/*
 * Caches one row's child views so that recycled rows skip findViewById.
 */
package com.renmenia.browser.home.mutitab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TabViewHolder {
    ImageView thumbnail;
    TextView title;
    ImageView closeButton;
    View selectionFrame;
    TextView url;
}
