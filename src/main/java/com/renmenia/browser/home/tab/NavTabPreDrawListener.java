package com.renmenia.browser.home.tab;

import android.view.ViewTreeObserver;

/**
 * Reads the background height once layout has sized it. It stays registered while the height is 0,
 * and lets every frame draw.
 */
class NavTabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final NavigationTab navTab;
    NavTabPreDrawListener(NavigationTab navTab) {
        this.navTab = navTab;
    }
    @Override
    public boolean onPreDraw() {
        navTab.imageHeight = navTab.bgImage.getHeight();
        if (navTab.imageHeight > 0) {
            navTab.bgImage.getViewTreeObserver().removeOnPreDrawListener(NavTabPreDrawListener.this);
        }
        return true;
    }
}
