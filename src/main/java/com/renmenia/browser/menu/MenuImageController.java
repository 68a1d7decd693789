/*
 * Lazily created singleton that, while a TabManager is set, applies the no-image preference to the
 * tabs on refresh.
 */
package com.renmenia.browser.menu;

import com.renmenia.browser.home.enter.TabManager;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.ImageModeManager;

public class MenuImageController implements ImageModeListener {
	private static MenuImageController instance;
	private TabManager tabManager;

	private MenuImageController() {
	}

	public static MenuImageController getInstance() {
		// Created on the first call; later calls return the same instance.
		if (instance == null) {
			instance = new MenuImageController();
		}
		return instance;
	}

	public void setTabManager(TabManager manager) {
		tabManager = manager;
	}

	/**
	 * Until setTabManager is called again, refresh does nothing.
	 */
	public void release() {
		tabManager = null;
	}

	@Override
	public void refresh() {
		if (tabManager != null) {
			// Passes the no_image_mode preference to ImageModeManager, stores its verdict under
			// key_load_image_able and hands it to the tab manager.
			boolean noImageMode = AppPrefs.getBrowserBoolean("no_image_mode");
			boolean loadImages = ImageModeManager.getInstance().isImageLoadable(
					noImageMode);
			AppPrefs.setBrowserBoolean("key_load_image_able",
					loadImages);
			tabManager.setLoadImages(loadImages);
		}
	}
}
