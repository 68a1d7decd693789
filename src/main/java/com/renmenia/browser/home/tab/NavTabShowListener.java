/*
 * Follows the show animation set started by NavigationTab.animateShow, undoing what
 * NavTabHideListener set. At start it re-enables the site grid and reports the header view as
 * dismissed. At end it clears the animating and inputHidden flags.
 */
package com.renmenia.browser.home.tab;

import android.animation.Animator;

class NavTabShowListener implements Animator.AnimatorListener {
    final NavigationTab navTab;
    NavTabShowListener(NavigationTab navTab) {
        this.navTab = navTab;
    }

    @Override public void onAnimationStart(Animator animation) {
        navTab.animating = true;
        // Turned on at the start rather than the end, so the grid becomes usable while it fades
        // back in.
        navTab.siteView.setEnabled(true);
        if (navTab.listener != null) navTab.listener.onViewDismissed(navTab.navView);
    }

    @Override public void onAnimationEnd(Animator animation) {
        navTab.animating = false;
        navTab.inputHidden = false;
    }

    @Override public void onAnimationCancel(Animator animation) {}
    @Override public void onAnimationRepeat(Animator animation) {}
}
