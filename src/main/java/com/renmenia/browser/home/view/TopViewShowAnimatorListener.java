/*
 * Puts the top bar into its action state. The action text becomes visible when the animation
 * starts. At the end the action text is enabled, the scan button is disabled and the background is
 * highlighted, the reverse of the hide listener's end step.
 */
package com.renmenia.browser.home.view;

import android.animation.Animator;
import android.view.View;

class TopViewShowAnimatorListener implements Animator.AnimatorListener {
    final TopView topView;

    TopViewShowAnimatorListener(TopView topView) {
        this.topView = topView;
    }

    /**
     * A cancel is followed by onAnimationEnd, so the end state is still applied.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        topView.actionText.setEnabled(true);
        topView.scanButton.setEnabled(false);
        topView.highlightBackground();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        topView.actionText.setVisibility(View.VISIBLE);
    }

}
