/*
 * Applies the stored scenery on this handler's thread when message 205 arrives. SceneryLoadTask
 * sends that message after it sets sceneryData.
 */
package com.renmenia.browser.home.view;

import android.os.Handler;
import android.os.Message;

class SceneryHandler extends Handler {
    final SceneryView sceneryView;

    SceneryHandler(SceneryView sceneryView) {
        this.sceneryView = sceneryView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == 205) {
            sceneryView.setScenery(sceneryView.sceneryData);
        }
    }
}
