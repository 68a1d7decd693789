package com.renmenia.browser.download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar of a download row; the row sets its max to the total size and its progress to
 * the downloaded size.
 */
public class DownLoadProgressBar extends ProgressBar {

    public DownLoadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
