/*
 * ViewPager whose swiping can be switched off. While swipeEnabled is false, both touch handling
 * and touch interception return false, so drags neither turn pages nor get taken from child views.
 */
package com.renmenia.browser.download.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DownloadViewPager extends ViewPager {

    /**
     * Public, so it can also be set directly as well as through enableSwipe and disableSwipe.
     */
    public boolean swipeEnabled = true;

    public DownloadViewPager(Context context) {
        super(context);
    }

    public DownloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent args) {
        if (swipeEnabled) {
            return super.onTouchEvent(args);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent args) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(args);
        }
        return false;
    }

    public void enableSwipe() {
        swipeEnabled = true;
    }

    public void disableSwipe() {
        swipeEnabled = false;
    }
}
