/*
 * Carries out a menu item's action after the dismiss animation ends, picked by the id of the view
 * MenuAnimationListener passes in.
 */
package com.renmenia.browser.menu;

import android.content.Intent;
import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.download.DownLoadActivity;
import com.renmenia.browser.favorites.FavoritesActivity;
import com.renmenia.browser.setting.SettingActivity;
import com.renmenia.browser.utils.ImageModeManager;
import com.renmenia.browser.utils.StatisticsHelper;

class MenuItemActionHandler implements MenuItemListener {
	final MenuFragment fragment;

	MenuItemActionHandler(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view) {
		switch (view.getId()) {
		// Bookmarks, downloads and settings each open their activity from the fragment's activity
		// and send one tracking event.
		case R.id.open_bookmark:
			Intent intent = new Intent(fragment.getActivity(),
					FavoritesActivity.class);
			fragment.getActivity().startActivity(intent);
			StatisticsHelper.trackEvent("menu_bookmark_history");
			break;
		case R.id.open_download:
			intent = new Intent(fragment.getActivity(),
					DownLoadActivity.class);
			fragment.getActivity().startActivity(intent);
			StatisticsHelper.trackEvent("menu_download");
			break;
		case R.id.open_settings:
			intent = new Intent(fragment.getActivity(),
					SettingActivity.class);
			fragment.getActivity().startActivity(intent);
			StatisticsHelper.trackEvent("menu_settings");
			break;
		case R.id.btn_collection:
			// Adds or removes the current page depending on the state set when the menu opened.
			fragment.toggleCollection();
			break;
		case R.id.btn_refresh_page:
			// Reloads through the manager last passed to MenuFragment.newInstance.
			MenuFragment.tabManager.refresh();
			StatisticsHelper.trackEvent("menu_refresh");
			break;
		case R.id.btn_no_image:
			// Toggles the mode through ImageModeManager, then redraws the icon and sends the event
			// with the new preference value.
			ImageModeManager.getInstance().toggleImageMode(
					MenuFragment.tabManager);
			fragment.updateNoImageIcon();
			fragment.trackNoImageMode();
			break;
		default:
			break;
		}
	}

}
