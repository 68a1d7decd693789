/*
 * Dispatches clicks from the switcher's toolbar buttons and labels to the fragment, with a button
 * and its label sharing each action, and closes the switcher after the click.
 */
package com.renmenia.browser.home.mutitab;

import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.utils.StatisticsHelper;

class ToolbarClickListener implements View.OnClickListener {
    final MultiTabFragment fragment;

    ToolbarClickListener(MultiTabFragment multiTabFragment) {
        fragment = multiTabFragment;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.remove_all_button:
            case R.id.remove_all_label:
                fragment.removeAllTabs();
                break;

            case R.id.new_tab_button:
                // Same reset as remove-all, but without the destroyAllTabs call.
                fragment.resetTabs();

                StatisticsHelper.trackEvent("create_new_tab");
                break;

            case R.id.incognito_button:
            case R.id.incognito_label:
                fragment.toggleIncognito();
                break;

            default:
                break;
        }

        // Runs for every id, including unmatched ones such as the overlay, so any click here ends
        // the switcher.
        fragment.animateOut();
    }
}
