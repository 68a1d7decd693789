/*
 * Turns a swiped-away row into a tab removal through the adapter, the same path the close button
 * takes.
 */
package com.renmenia.browser.home.mutitab;

import com.renmenia.browser.utils.StatisticsHelper;

class TabDismissHandler implements TabDismissListener {
    final MultiTabFragment fragment;

    TabDismissHandler(MultiTabFragment multiTabFragment) {
        fragment = multiTabFragment;
    }

    @Override
    public void onItemDismissed(int position) {
        // The adapter exists only once loadTabs has run.
        if (fragment.adapter != null) {
            fragment.adapter.removeTab(position);

            StatisticsHelper.trackEvent("remove_one_tab");
        }
    }
}
