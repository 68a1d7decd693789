package com.renmenia.browser.fullscreen;

/**
 * 
 * <p>Description:全屏观察者接口，观察者可根据进入和退出全屏的事件做对应的操作<p>
 */
public interface OnFullScreenListener {
	/**
	 * 全屏发生改变后的事件处理
	 */
	public void onFullScreenChanged();
}
