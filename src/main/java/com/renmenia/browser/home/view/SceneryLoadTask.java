/*
 * Reads the stored scenery entries, keeps the first one on the SceneryView and sends message 205
 * so its handler applies it. The show event is tracked only when an entry exists.
 */
package com.renmenia.browser.home.view;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.model.data.HomeSiteBean;
import com.renmenia.browser.utils.StatisticsHelper;

import java.util.List;

class SceneryLoadTask implements Runnable {
    final SceneryView sceneryView;

    SceneryLoadTask(SceneryView sceneryView) {
        this.sceneryView = sceneryView;
    }

    @Override
    public void run() {
        // An empty list leaves sceneryData untouched, sends nothing and tracks nothing.
        List<HomeSiteBean> list = DaoFactory.getInstance(sceneryView.context).getSceneryDao().getAll();
        if (list.size() > 0) {
            sceneryView.sceneryData = list.get(0);
            sceneryView.handler.sendEmptyMessage(205);
            StatisticsHelper.trackEvent("scenery_show");
        }
    }
}
