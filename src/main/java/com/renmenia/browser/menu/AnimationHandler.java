/*
 * Handles the message posted by MenuFragment.startClickAnimation: arg1 carries the tapped item's
 * view id and obj its MenuItemListener; the item plays the click animation, then the menu
 * dismisses.
 */
package com.renmenia.browser.menu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AnimationHandler extends Handler {
	final MenuFragment fragment;

	AnimationHandler(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		View v = fragment.getView()
				.findViewById(message.arg1);
		MenuItemListener listener = (MenuItemListener) message.obj;
		v.startAnimation(fragment.clickAnimation);
		fragment.dismissMenu(v, listener);
	}
}
