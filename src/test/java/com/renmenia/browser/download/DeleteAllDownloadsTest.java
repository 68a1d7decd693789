/*
 * Checks the delete-all button on the completed tab. Two downloads are finished first, then edit
 * mode is entered and left to prove the button comes back. A slow third download is started on the
 * other tab before the Clear all dialog is confirmed without its file checkbox. The completed tab
 * empties and both files stay on disk, while the running download survives and later finishes.
 */
package com.renmenia.browser.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.lieying.download.core.DownloadManager;
import com.lieying.download.core.DownloadTask;
import com.renmenia.browser.R;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 7: the top-right button empties the current tab after its confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAllDownloadsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Slowly enough to see the download while it runs.
        DownloadsScreen.server().fileChunkDelayMillis = 150;
    }

    @Test
    public void completedTabIsEmptiedKeepingFiles() throws Exception {
        DownloadTaskManager.getInstance().enqueueDownload(DownloadsScreen.fileUrl("readme.txt"), "readme.txt", false);
        DownloadTaskManager.getInstance().enqueueDownload(DownloadsScreen.fileUrl("photo.png"), "photo.png", true);
        DownLoadActivity screen = DownloadsScreen.open(DownloadsScreen.launch());
        ListView list = DownloadsScreen.list(screen, 1);
        assertTrue(AppHost.waitFor(() -> DownloadManager.getInstance().getCompletedTasks().size() == 2, 1000));
        // Switches to the completed tab so the two finished rows become visible.
        AppHost.click(screen.findViewById(R.id.mo_tab_right_text));
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 100));

        // In and out of edit mode: the button follows the tab on screen, which has downloads.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // Leaves edit mode, after which the delete-all button must be visible again.
        AppHost.click(screen.findViewById(R.id.btnDownClose));
        View deleteAll = screen.findViewById(R.id.DownListview_More);
        assertTrue(deleteAll.isShown());

        // A download running on the other tab is left alone.
        DownloadTaskManager.getInstance().enqueueDownload(DownloadsScreen.fileUrl("archive.zip"), "archive.zip", false);
        // Index 0 of the task list is the task just queued, archive.zip.
        DownloadTask running = DownloadManager.getInstance().getAllTasks().get(0);
        // Status 2 is the state DownloadRulesTest shows as "Downloading", so the download is still
        // in progress when Clear all is pressed.
        assertTrue(AppHost.waitFor(() -> running.getStatus() == 2 && DownloadsScreen.list(screen, 0).getCount() == 1, 100));

        AppHost.click(deleteAll);
        // (The "open file?" offer of the finished downloads waits behind, on the browser.)
        List<List<String>> dialogs = AppHost.dialogTexts();
        // dialogTexts lists every open dialog; only the last one is the Clear all confirmation.
        assertEquals(List.of("Clear all", "Also delete the downloaded files", "Cancel", "Clear all"), dialogs.get(dialogs.size() - 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog_cancel button carries the action label ("Clear all"), as the clicks in the
        // other tests also show, so this confirms the clearing.
        AppHost.click(dialog.findViewById(R.id.dialog_cancel));

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen.completeFragment.getView()).contains("No downloads yet"), 100));
        // Only the running download is left in the task list; the completed tab's two are gone.
        assertEquals(List.of(running), DownloadManager.getInstance().getAllTasks());
        assertEquals(2, running.getStatus());
        // The file checkbox was left unticked, so both files are still on disk.
        assertTrue(DownloadsScreen.downloaded("readme.txt").exists() && DownloadsScreen.downloaded("photo.png").exists());
        // The surviving download goes on to status 8, the state read as "Downloaded".
        assertTrue(AppHost.waitFor(() -> running.getStatus() == 8, 3000));
    }
}
