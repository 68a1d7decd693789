/*
 * Reads the tab indicator view's width before it is drawn and derives the indicator spacing and
 * tab x positions that the activity stores.
 */
package com.renmenia.browser.download;

import android.view.ViewTreeObserver;

class TabIndicatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TabBaseActivity activity;

    TabIndicatorPreDrawListener(TabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.indicatorOffset = activity.tabIndicatorView.getWidth();

        if (activity.indicatorOffset > 0) {
            // The listener stays registered while the width is still 0, so the values are computed
            // again on a later pre-draw once layout has run.
            activity.tabIndicatorView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // With a 400 wide view and indicatorWidth 100, tabSpacing is 150 and tabOneX is 250;
        // tabTwoX copies tabOneX.
        activity.tabSpacing = activity.indicatorOffset / 2 - activity.indicatorWidth / 2;
        activity.setImageWidth(activity.indicatorImage, activity.tabSpacing);

        activity.tabZeroX = 0;
        activity.tabOneX = (int) (activity.indicatorOffset / 2.0 + activity.indicatorWidth / 2);
        activity.tabTwoX = activity.tabOneX ;

        // Returning false cancels the current drawing pass.
        return false;
    }
}
