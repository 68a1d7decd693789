/*
 * Handles taps on the settings menu rows by view id. Common settings and about open a child page
 * over the menu, feedback opens the feedback screen, and vote loads VOTE_URL in the browser. Every
 * branch logs an event, and unknown ids do nothing.
 */
package com.renmenia.browser.setting;

import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.utils.StatisticsHelper;

/**
 * 主界面设置选项
 */

class SettingMenuClickListener implements View.OnClickListener {

    final SettingFragment fragment;

    SettingMenuClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sm_item_cleardata:
                // pop is false, so the menu stays added under the child; the child gets the menu
                // as its parent and returns to it with switchFragment(true, ...).
                fragment.switchFragment(false,new SettingCommmonFragment().setParent(fragment),fragment);
                StatisticsHelper.trackEvent("common_setting");
                break;
            case R.id.sm_item_feedback:
                FeedbackAPI.openFeedbackActivity(fragment.getActivity());
                StatisticsHelper.trackEvent("feedback");
                break;
            case R.id.sm_item_about:

                fragment.switchFragment(false, new SettingAboutFragment().setParent(fragment),fragment);

                StatisticsHelper.trackEvent("about_app");
                break;
            case R.id.sm_item_vote:
                BrowserActivity.startWithUrl(fragment.getActivity(), SettingFragment.VOTE_URL);
                StatisticsHelper.trackEvent("vote");
                fragment.closeHost();
                break;
            default:
                break;
        }
    }

}
