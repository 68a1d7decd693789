package com.hunter.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the DotTextView of com.hunter.lib, which no registry serves: the settings screen
 * inflates it from XML and uses it as a plain TextView.
 */
public class DotTextView extends TextView {

    public DotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
