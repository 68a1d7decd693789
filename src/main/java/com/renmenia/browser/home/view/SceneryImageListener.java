/*
 * Reacts to the scenery image load. A failure hides the SceneryView. A finished load records the
 * scenery type in ViewPool, shows the view and calls its postAction. Start and cancel do nothing,
 * so a cancelled load leaves the view's visibility as it was.
 */
package com.renmenia.browser.home.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renmenia.browser.utils.ViewPool;

class SceneryImageListener implements ImageLoadingListener {
    final SceneryView sceneryView;

    SceneryImageListener(SceneryView sceneryView) {
        this.sceneryView = sceneryView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        sceneryView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // sceneryData is read here, so it must be non-null by the time the load finishes.
        ViewPool.getInstance().add(sceneryView.sceneryData.getType());
        sceneryView.setVisibility(View.VISIBLE);
        sceneryView.postAction();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
