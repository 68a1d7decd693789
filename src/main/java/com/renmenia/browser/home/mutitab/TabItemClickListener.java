/*
 * Opens a tapped tab: switches the presenter to that index and fades the switcher out.
 */
package com.renmenia.browser.home.mutitab;

import android.view.View;
import android.widget.AdapterView;

import com.renmenia.browser.home.tab.Tab;

class TabItemClickListener implements AdapterView.OnItemClickListener {
    final MultiTabFragment fragment;

    TabItemClickListener(MultiTabFragment multiTabFragment) {
        fragment = multiTabFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Bounds are checked against the fragment's list from getTabs, not the adapter's copy;
        // out-of-range positions and null entries are ignored.
        if (fragment.tabs != null && position < fragment.tabs.size()) {
            Tab tab = fragment.tabs.get(position);

            if (tab != null) {
                MultiTabFragment.tabManager.switchToTab(position);

                fragment.animateOut();
            }
        }
    }
}
