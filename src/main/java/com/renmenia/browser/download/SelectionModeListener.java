/*
 * Listener for the completed fragment that copies its edit mode onto the activity. It disables
 * pager swiping while editing, so the tab cannot change mid-selection.
 */
package com.renmenia.browser.download;

import com.renmenia.browser.download.view.EditModeListener;

class SelectionModeListener implements EditModeListener {
    final DownLoadActivity activity;
    SelectionModeListener(DownLoadActivity activity) {
           this.activity = activity;
    }

      @Override
        public void onEditModeChanged(boolean editing) {
            activity.editing = editing;
            activity.viewPager.swipeEnabled = !activity.editing;
        }
    }
