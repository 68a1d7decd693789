package com.renmenia.browser.home.view;

import android.text.TextUtils;
import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.utils.StatisticsHelper;

class SceneryHotwordClickListener implements View.OnClickListener {
    final SceneryView sceneryView;

    SceneryHotwordClickListener(SceneryView sceneryView) {
        this.sceneryView = sceneryView;
    }

    @Override
    public void onClick(View view) {
        // Only the title view, which shows the hot words, is handled. Clicks before data loads, or
        // with an empty URL, do nothing and are not tracked. The URL is loaded as stored, without
        // the conversion applied to typed input.
        switch (view.getId()) {
            case R.id.title:
                if (sceneryView.sceneryData != null && !TextUtils.isEmpty(sceneryView.sceneryData.getUrl())) {
                    BrowserActivity.loadUrlInHome(sceneryView.sceneryData.getUrl());
                    StatisticsHelper.trackEvent("scenery_hotwords_click");
                }
                break;
        }
    }
}
