package com.renmenia.browser.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lieying.download.core.DownloadManager;
import com.lieying.download.core.DownloadTask;
import com.renmenia.browser.R;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;

/** Job 3: the downloading tab shows a running download live; a tap pauses it, the next resumes it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingListTest {

    @BeforeClass
    public static void server() throws Exception {
        // Slowly enough to see the download while it runs.
        DownloadsScreen.server().fileChunkDelayMillis = 150;
    }

    @Test
    public void tapPausesAndResumesRunningDownload() throws Exception {
        DownLoadActivity screen = DownloadsScreen.open(DownloadsScreen.launch());
        DownloadTaskManager.getInstance().enqueueDownload(DownloadsScreen.fileUrl("archive.zip"), "archive.zip", false);
        ListView list = DownloadsScreen.list(screen, 0);
        DownloadTask task = DownloadManager.getInstance().getAllTasks().get(0);

        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1 && task.getDownloadedSize() > 0
                && DownloadsScreen.rowTexts(list, 0).get(2).startsWith("Downloading "), 1500));
        List<String> row = DownloadsScreen.rowTexts(list, 0);
        assertEquals("archive.zip", row.get(0));
        assertTrue(row.get(1), row.get(1).endsWith(" / 48.1K"));
        ProgressBar bar = list.getChildAt(0).findViewById(R.id.progress_bar);
        assertEquals(49266, bar.getMax());
        assertTrue(bar.getProgress() > 0);

        // Tap: paused, with part of the file written.
        DownloadsScreen.tapRow(list, 0);
        assertTrue(AppHost.waitFor(() -> DownloadsScreen.rowTexts(list, 0).contains("Resume"), 100));
        assertEquals(4, task.getStatus());
        int partial = (int) DownloadsScreen.downloaded("archive.zip").length();
        assertTrue(partial > 0 && partial < 49266);

        // Tap on mobile data: it waits for Wi-Fi; once on Wi-Fi it goes on from the partial file.
        AppHost.downloadDevice(false);
        DownloadsScreen.tapRow(list, 0);
        // The paused worker may still be winding down; the task waits for wifi once it has.
        assertTrue(AppHost.waitFor(() -> task.getStatus() == 1 && task.getReason() == 2, 100));
        AppHost.downloadDevice(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppHost.waitFor(() -> task.getStatus() == 8 && list.getCount() == 0, 3000));
        assertTrue(AppHost.visibleTexts(screen.downloadingFragment.getView()).contains("No downloads yet"));
        assertArrayEquals(DownloadsScreen.served("archive.zip"), Files.readAllBytes(DownloadsScreen.downloaded("archive.zip").toPath()));
    }
}
