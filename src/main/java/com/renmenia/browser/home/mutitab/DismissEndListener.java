/*
 * When a dismiss animation ends, completes the removal through finishDismiss, passing the position
 * and height the list holds at that moment rather than when the listener was built.
 */
package com.renmenia.browser.home.mutitab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissEndListener extends AnimatorListenerAdapter {
    final SwipeDismissListView listView;

    DismissEndListener(SwipeDismissListView swipeDismissListView) {
        listView = swipeDismissListView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listView.finishDismiss(listView.pendingPosition, listView.pendingHeight);
    }
}
