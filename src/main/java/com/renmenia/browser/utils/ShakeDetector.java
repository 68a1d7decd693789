package com.renmenia.browser.utils;

import android.view.MotionEvent;
import android.view.View;

import com.renmenia.browser.home.enter.HomePresenter;

/**
 * Turns a horizontal swipe across the bound view into back (swipe to the right) or forward
 * (swipe to the left) on the presenter. A swipe counts when it covers a third of the view's
 * width and is more than twice as wide as it is high.
 */
public class ShakeDetector {

    private static ShakeDetector instance;

    private View rootView;
    private HomePresenter presenter;
    private boolean tracking = false;
    private float downX;
    private float downY;

    private ShakeDetector() {
    }

    public static ShakeDetector getInstance() {
        if (instance == null) {
            instance = new ShakeDetector();
        }
        return instance;
    }

    public void bind(View rootView, HomePresenter presenter) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.tracking = false;
    }

    /**
     * Drops the swipe in progress; the next touch-down starts a new one.
     */
    public void stop() {
        this.tracking = false;
    }

    public void destroy() {
        stop();
        this.rootView = null;
        this.presenter = null;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (rootView == null || presenter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                tracking = true;
                return false;
            case MotionEvent.ACTION_UP:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                if (Math.abs(dx) < rootView.getWidth() / 3f || Math.abs(dx) <= 2 * Math.abs(dy)) {
                    return false;
                }
                if (dx > 0) {
                    presenter.tryGoBack();
                } else {
                    presenter.goForward();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                tracking = false;
                return false;
            default:
                return false;
        }
    }
}
