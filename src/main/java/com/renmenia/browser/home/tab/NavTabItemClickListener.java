/*
 * Handles taps on the home site grid. It opens the tapped entry through the presenter and logs a
 * statistics event labelled with the tapped position, for example "3" for the fourth tile.
 */
package com.renmenia.browser.home.tab;

import android.view.View;
import android.widget.AdapterView;

import com.renmenia.browser.home.view.HomeSiteAdapter;
import com.renmenia.browser.utils.StatisticsHelper;

class NavTabItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationTab navTab;
    NavTabItemClickListener(NavigationTab navTab) {
        this.navTab = navTab;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds only while the grid's adapter is a HomeSiteAdapter.
        HomeSiteAdapter adapter = (HomeSiteAdapter) navTab.siteView.getAdapter();
        // The value stored as the entry's package name is what gets passed on as the URL to open.
        String url = adapter.getAppInfo(position).getPackageName();
        navTab.presenter.openUrl(url);
        StatisticsHelper.trackEventWithLabel("homepage_website_click",
                String.valueOf(position));
    }
}
