/*
 * Image-loading callback that HomeSiteAdapter passes for every home-site icon. All four callbacks
 * have empty bodies, so starting, failing, finishing or cancelling a load triggers nothing beyond
 * what the image loader does on its own.
 */
package com.renmenia.browser.home.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class HomeSiteImageListener implements ImageLoadingListener {
    final HomeSiteAdapter homeSiteAdapter;

    HomeSiteImageListener(HomeSiteAdapter homeSiteAdapter) {
        this.homeSiteAdapter = homeSiteAdapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
