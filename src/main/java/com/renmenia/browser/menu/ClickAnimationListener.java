package com.renmenia.browser.menu;

import android.view.animation.Animation;

/**
 * Attached to the tapped item's click animation. The tap has started the menu's closing, so from
 * the click's start the menu counts as animating and no other fade-out starts; MenuAnimationListener
 * clears the flag when the menu is gone.
 */
class ClickAnimationListener implements Animation.AnimationListener {
	final MenuFragment fragment;

	ClickAnimationListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.animating = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
