/*
 * Provides one shared, eagerly created manager that holds a full-screen flag, which isFullScreen
 * reports, together with alpha values for status-bar translucency and scale factors for callers.
 */
package com.renmenia.browser.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

/**
 * 
 * <p>Description: 全屏状态管理类<p>
 */
public class FullScreenManager {
	
   /**半透明值*/
    public static final int ALPHA_TRANSLUCENT = 125;
    
    /**完全不透明度*/
    public static final int ALPHA_OPAQUE = 255;
    
    public static final float SCALE_HALF = 0.5f;
    
    public static final float SCALE_FULL = 1.0f;
    
	/**
	 * Created when the class loads, so getInstance needs no null check and every caller gets this
	 * same object.
	 */
	private static FullScreenManager instance = new FullScreenManager();
	/**
	 * Starts false, so isFullScreen reports not full screen until the flag is changed.
	 */
	private boolean fullScreen = false;

	private FullScreenManager() {
	}

	public static FullScreenManager getInstance() {
		return instance;
	}

	public void setStatusBarAlpha(final Activity context, int alpha) {
	
	}

	/**
	 * 返回当前是否处于全屏状态
	 * @return
	 */
	public boolean isFullScreen() {
		return fullScreen;
	}

	public void reset() {
	}
	
	public void enterFullScreen(Context context) {
	}
	
	public void exitFullScreen(Context context) {
	}

	private void updateStatusBar() {
	}

	public void refresh() {
	}
	
	private void hideSystemBars(Context context){
		
	}
	
	public void attachWebView(WebView mWebView) {
	}

}
