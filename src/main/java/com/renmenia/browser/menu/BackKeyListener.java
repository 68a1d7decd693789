/*
 * Closes the menu on the back key, through the root view key listener that MenuFragment.onResume
 * installs after making that view focusable.
 */
package com.renmenia.browser.menu;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
	final MenuFragment fragment;

	BackKeyListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = false;
		// Acts on the key-down event only, and reports it handled then.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			fragment.dismissMenu(v, null);
			handled = true;
		}
		return handled;
	}

}
