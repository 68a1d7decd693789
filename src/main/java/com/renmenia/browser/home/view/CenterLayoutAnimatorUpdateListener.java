/*
 * Passes every animated value to CenterLayout.setEndYAndAlpha, so the layout's offset and alpha
 * follow the animator frame by frame.
 */
package com.renmenia.browser.home.view;

import android.animation.ValueAnimator;

class CenterLayoutAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CenterLayout layout;

    CenterLayoutAnimatorUpdateListener(CenterLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float animator; any other value type throws ClassCastException.
        layout.setEndYAndAlpha((Float) animator.getAnimatedValue());
    }
}
