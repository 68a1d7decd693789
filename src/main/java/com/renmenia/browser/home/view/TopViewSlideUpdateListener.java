/*
 * Sets symmetric horizontal margins on TopView for each animated value, by the same rule as
 * TopViewHideUpdateListener.
 */
package com.renmenia.browser.home.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class TopViewSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TopView topView;

    TopViewSlideUpdateListener(TopView topView) {
        this.topView = topView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        // For example, a headHeight of 80 and progress 0.5 give margins of 40 on each side, and
        // progress 1 removes them. The animated value must be a Float.
        int offset = (int) ((1.0F - progress) * topView.headHeight);
        layoutParams.setMargins(offset, 0, offset, 0);
        topView.setLayoutParams(layoutParams);
    }
}
