// A small stand-in for the com.lieying.download SDK (the maker's download engine), which no
// registry serves. Only the members the app calls are here.
package com.lieying.download.core;

import java.util.List;

/**
 * Task events, always delivered on the main thread. The lists hold the live task objects.
 */
public interface DownloadListener2 {
    /** Tasks whose status or reason changed (added, started, paused, resumed, done, failed). */
    void onStatusChanged(List<DownloadTask> changeList);

    /** Tasks removed by deleteTask. */
    void onTasksRemoved(List<DownloadTask> changeList);

    /** The running tasks, every refresh interval while any runs. */
    void onProgressChanged(List<DownloadTask> changeList);
}
