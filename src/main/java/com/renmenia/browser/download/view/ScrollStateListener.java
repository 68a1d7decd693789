/*
 * Keeps the shared static scrolling flag true while the list is dragged or flinging and false once
 * it is idle.
 */
package com.renmenia.browser.download.view;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {

    final DownLoadBaseFragment fragment;

    ScrollStateListener(DownLoadBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            DownLoadBaseFragment.scrolling = false;
        } else {
            DownLoadBaseFragment.scrolling = true;
        }
    }

    /**
     * Per-frame positions are not needed; only changes of scroll state matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
