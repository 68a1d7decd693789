package com.renmenia.browser.home.enter;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Black full-screen frame that HomeFragment puts on the window's decor view to hold a page's
 * custom view (a video played full screen). It takes every touch the custom view leaves, so none
 * reaches the page below.
 */
class FullscreenHolder extends FrameLayout {

    FullscreenHolder(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
