/*
 * Listens to the menu's dismiss animation, setting MenuFragment.animating while it runs and, at
 * its end, closing the dialog before passing the anchor view to the stored listener.
 */
package com.renmenia.browser.menu;

import android.view.View;
import android.view.animation.Animation;

class MenuAnimationListener implements Animation.AnimationListener {

	final MenuFragment fragment;
	final MenuItemListener listener;
	final View anchorView;

	MenuAnimationListener(MenuFragment fragment, MenuItemListener listener, View view) {
		this.fragment = fragment;
		this.listener = listener;
		this.anchorView = view;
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
		fragment.animating = false;
		fragment.menuLayout.setVisibility(View.GONE);
		fragment.dismiss();
		// A null listener, as from the back key or a background tap, only closes the menu.
		if (listener != null) {
			listener.onItemClick(anchorView);
		}
	}
}
