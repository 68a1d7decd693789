/*
 * Routes taps from the menu's background and its six item views: the background, id menu,
 * dismisses without an action, and each item starts the click animation with the fragment's item
 * listener.
 */
package com.renmenia.browser.menu;

import android.view.View;

import com.renmenia.browser.R;

class MenuClickListener implements View.OnClickListener {
	final MenuFragment fragment;

	MenuClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu:
			fragment.dismissMenu(v, null);
			break;
		case R.id.open_bookmark:
		case R.id.open_download:
		case R.id.open_settings:
		case R.id.btn_collection:
		case R.id.btn_refresh_page:
		case R.id.btn_no_image:
			fragment.startClickAnimation(v, fragment.itemListener);
			break;
		default:
			break;
		}
	}
}
