/*
 * When a swipe-out animation ends, reports the position to the list's dismiss listener and then
 * restores the item view, because the adapter reuses row views and a faded, shifted or shortened
 * one would be reused as it is.
 */
package com.renmenia.browser.home.mutitab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class SwipeRemoveAnimationListener extends AnimatorListenerAdapter {
    final SwipeDismissListView listView;
    final int position;
    final View itemView;
    final int originalHeight;

    SwipeRemoveAnimationListener(SwipeDismissListView swipeDismissListView, int originalPos, View originalItemView, int height) {
        listView = swipeDismissListView;
        position = originalPos;
        itemView = originalItemView;
        originalHeight = height;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With no listener set, only the view is restored.
        if (listView.dismissListener != null) {
            listView.dismissListener.onItemDismissed(position);
        }

        // Reset view presentation
        itemView.setAlpha(1f);
        itemView.setTranslationX(0);

        // Restore the item's original height
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = originalHeight;
        itemView.setLayoutParams(lp);
    }
}
