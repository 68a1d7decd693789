/*
 * Follows the hide animation set started by NavigationTab.animateHide. While the set runs, it
 * keeps the tab's animating flag set. When the set ends, it marks the input as on screen, focuses
 * the URL input with the keyboard, disables the site grid and posts NavTabHideRunnable.
 */
package com.renmenia.browser.home.tab;

import android.animation.Animator;

class NavTabHideListener implements Animator.AnimatorListener {
    final NavigationTab navTab;
    NavTabHideListener(NavigationTab navTab) {
        this.navTab = navTab;
    }

    @Override public void onAnimationStart(Animator animation) {
        navTab.animating = true;
    }

    @Override public void onAnimationEnd(Animator animation) {
        navTab.animating = false;
        navTab.inputHidden = true;
        navTab.urlInput.requestFocusAndShowKeyboard();
        navTab.siteView.setEnabled(false);
        // The selection callback runs 10 ms later as a separate message on the top view's queue,
        // after this end callback has returned.
        navTab.topView.postDelayed(new NavTabHideRunnable(NavTabHideListener.this),
                10L);
    }

    @Override public void onAnimationCancel(Animator animation) {}

    @Override public void onAnimationRepeat(Animator animation) {}
}
