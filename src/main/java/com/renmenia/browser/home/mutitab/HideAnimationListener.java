package com.renmenia.browser.home.mutitab;

import android.animation.Animator;
import android.view.View;

class HideAnimationListener implements Animator.AnimatorListener {
    final MultiTabFragment fragment;

    HideAnimationListener(MultiTabFragment multiTabFragment) {
        this.fragment = multiTabFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Dismissal waits for the end of the fade so the overlay stays visible during it. Android
        // also reports the end after a cancel.
        fragment.overlayView.setVisibility(View.GONE);
        // The root took focus for Back; removed while focused, it would hand focus to the URL bar,
        // which then enters editing.
        fragment.getView().clearFocus();

        fragment.dismiss();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
