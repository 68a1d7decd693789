package com.renmenia.browser.download;

import com.renmenia.browser.download.view.EditModeListener;

/**
 * Mirrors a fragment's edit mode into the activity; swiping is off exactly while editing.
 */
class SelectionModeListener implements EditModeListener {
    final DownLoadActivity activity;
    SelectionModeListener(DownLoadActivity this$0) {
           activity = this$0;
    }

      @Override
        public void onEditModeChanged(boolean editing) {
            activity.editing = editing;
            activity.viewPager.swipeEnabled = !activity.editing;
        }
    }
