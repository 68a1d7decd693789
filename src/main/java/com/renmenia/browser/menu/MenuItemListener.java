/*
 * Callback that receives the tapped menu view once the menu has closed.
 */
package com.renmenia.browser.menu;

import android.view.View;

public interface MenuItemListener {
	public void onItemClick(View view);
}
