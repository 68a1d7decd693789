/*
 * Drives an item's height from a ValueAnimator: on each frame the animated value becomes the
 * layout height and is reapplied, so the list lays the row out again.
 */
package com.renmenia.browser.home.mutitab;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeDismissListView listView;
    final ViewGroup.LayoutParams params;
    final View view;

    HeightUpdateListener(SwipeDismissListView swipeDismissListView, ViewGroup.LayoutParams layoutParams, View itemView) {
        listView = swipeDismissListView;
        params = layoutParams;
        view = itemView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an Integer value, so the animator must be built with ofInt.
        params.height = (int) valueAnimator.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
