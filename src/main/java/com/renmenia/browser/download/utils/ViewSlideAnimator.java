/*
 * Slides a view into place from one view height below when showing it, and down by one view height
 * when hiding it, over 300 ms. The two TranslateAnimation objects are static, so every view
 * animated through this class uses the same two instances.
 */
package com.renmenia.browser.download.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ViewSlideAnimator {

    private static final int ANIMATION_DURATION = 300;
    static TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1,
            Animation.RELATIVE_TO_SELF, 0.0f);
    static TranslateAnimation hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 1);

    public static void slideIn(View view) {
        showAnimation.setDuration(ANIMATION_DURATION);
        view.startAnimation(showAnimation);
        view.setVisibility(View.VISIBLE);
    }

    public static void slideOut(View view) {
        hideAnimation.setDuration(ANIMATION_DURATION);
        view.startAnimation(hideAnimation);
        view.setVisibility(View.GONE);
    }
}
