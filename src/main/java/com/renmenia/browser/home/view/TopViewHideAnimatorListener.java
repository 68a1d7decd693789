/*
 * When the hide animation ends, it enables the scan button, disables the action text and resets
 * the background. Cancel, repeat and start do nothing.
 */
package com.renmenia.browser.home.view;

import android.animation.Animator;

class TopViewHideAnimatorListener implements Animator.AnimatorListener {
    final TopView topView;

    TopViewHideAnimatorListener(TopView topView) {
        this.topView = topView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * A cancelled animator still reaches onAnimationEnd, so these steps also run after a cancel.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        topView.scanButton.setEnabled(true);
        topView.actionText.setEnabled(false);
        topView.resetBackground();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
