/*
 * Callback with a single refresh hook, implemented by MenuImageController.
 */
package com.renmenia.browser.menu;

public interface ImageModeListener {
	public void refresh();
}
