/*
 * On each frame, sets equal left and right margins on TopView from the animated progress. The
 * margins grow as the progress falls.
 */
package com.renmenia.browser.home.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class TopViewHideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TopView topView;

    TopViewHideUpdateListener(TopView topView) {
        this.topView = topView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        // The cast requires TopView's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        // The offset is (1 - progress) * headHeight, truncated. With a headHeight of 100, progress
        // 1 gives 0 and progress 0.25 gives 75.
        int offset = (int) ((1.0F - progress) * topView.headHeight);
        layoutParams.setMargins(offset, 0, offset, 0);
        topView.setLayoutParams(layoutParams);
    }
}
