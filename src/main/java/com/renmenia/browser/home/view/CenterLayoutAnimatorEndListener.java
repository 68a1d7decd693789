/*
 * Sets a CenterLayout to its resting offset and alpha when an animation ends. The offset is minus
 * the head height when hiding and zero when showing.
 */
package com.renmenia.browser.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CenterLayoutAnimatorEndListener extends AnimatorListenerAdapter {
    final CenterLayout layout;
    final boolean hide;

    CenterLayoutAnimatorEndListener(CenterLayout layout, boolean hide) {
        this.layout = layout;
        this.hide=hide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // For example, a head height of 120 with hide set ends at -120.
        layout.setEndYAndAlpha(hide ? -layout.headHeight : 0.0F);
    }
}
