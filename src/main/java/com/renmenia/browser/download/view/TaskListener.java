/*
 * Passes download-manager events to the fragment: progress updates redraw the rows, and status
 * changes and removals trigger a full refresh.
 */
package com.renmenia.browser.download.view;

import java.util.List;

import com.lieying.download.core.DownloadListener2;
import com.lieying.download.core.DownloadTask;

class TaskListener implements DownloadListener2 {
    final DownLoadBaseFragment fragment;

    TaskListener(DownLoadBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(List<DownloadTask> list) {
        // Redraws only on screens where taps don't open files, and never mid-scroll; the adapter
        // check covers events arriving after onDestroy nulled it.
        if (!fragment.clickOpens && !DownLoadBaseFragment.scrolling) {
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStatusChanged(List<DownloadTask> downloading) {
        // refresh checks the adapter for null itself, so no guard is needed here.
        fragment.refresh();
    }

    @Override
    public void onTasksRemoved(List<DownloadTask> finished) {
        fragment.refresh();
    }
}
