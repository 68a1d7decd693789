/*
 * Checks deleting downloads chosen in edit mode. A long press on a row enters edit mode with that
 * row checked and shows the bottom bar with a count. Confirming with the file checkbox ticked
 * removes the task and its file, and leaves the other row and its file alone. A second round uses
 * Select all to check both rows, then deletes them without ticking the checkbox.
 */
package com.renmenia.browser.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.R;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 6: a long press enters edit mode; the checked downloads, or all after Select all, are deleted, with their files when asked. */
@RunWith(RobolectricTestRunner.class)
public class DeleteSelectedDownloadsTest {

    @BeforeClass
    public static void server() throws Exception {
        DownloadsScreen.server();
    }

    @Test
    public void checkedDownloadIsDeletedWithItsFile() throws Exception {
        DownLoadActivity screen = DownloadsScreen.open(DownloadsScreen.launch());
        ListView list = DownloadsScreen.twoCompleted(screen);

        // Long press on readme.txt (row 1): edit mode, that row checked.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        // Lets the posted UI updates run before the checkbox and bottom bar are read.
        AppHost.settle(50);
        CheckBox box = list.getChildAt(1).findViewById(R.id.check);
        assertTrue(box.isShown() && box.isChecked());
        assertTrue(screen.completeFragment.getView().findViewById(R.id.bottombar_download).isShown());
        // The delete label shows how many rows are checked.
        assertTrue(AppHost.visibleTexts(screen.completeFragment.getView()).contains("Delete(1)"));

        AppHost.click(screen.completeFragment.getView().findViewById(R.id.delete));
        // (The "open file?" offer of the finished downloads waits behind, on the browser.)
        List<List<String>> dialogs = AppHost.dialogTexts();
        // The last dialog is the delete confirmation; earlier ones are open-file offers.
        assertEquals(List.of("Delete", "Also delete the downloaded files", "Cancel", "Delete"), dialogs.get(dialogs.size() - 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppHost.click(dialog.findViewById(R.id.dialog_checkbox));
        // dialog_cancel is the button labelled "Delete", so this confirms.
        AppHost.click(dialog.findViewById(R.id.dialog_cancel));

        // The list shrinks from two rows to one once the deletion is applied.
        assertTrue(AppHost.waitFor(() -> list.getCount() == 1, 100));
        assertEquals(List.of("photo.png", "159B"), DownloadsScreen.rowTexts(list, 0));
        // The engine's task list drops the deleted task too, not just the row.
        assertEquals("photo.png", DownloadManager.getInstance().getAllTasks().get(0).getFileName());
        assertEquals(1, DownloadManager.getInstance().getAllTasks().size());
        assertFalse(DownloadsScreen.downloaded("readme.txt").exists());
        assertTrue(DownloadsScreen.downloaded("photo.png").exists());
        // After the deletion the delete-all button is visible again.
        assertTrue(screen.findViewById(R.id.DownListview_More).isShown());

        // readme.txt once more beside photo.png; Select all checks both rows, and Delete removes them.
        DownloadTaskManager.getInstance().enqueueDownload(DownloadsScreen.fileUrl("readme.txt"), "readme.txt", false);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 300));
        // Select all should check every row, so both checkboxes are tested below.
        AppHost.click(screen.completeFragment.getView().findViewById(R.id.select_all));
        for (int row = 0; row < 2; row++) {
            CheckBox rowBox = list.getChildAt(row).findViewById(R.id.check);
            assertTrue(rowBox.isShown() && rowBox.isChecked());
        }
        assertTrue(AppHost.visibleTexts(screen.completeFragment.getView()).contains("Delete(2)"));
        AppHost.click(screen.completeFragment.getView().findViewById(R.id.delete));
        // The checkbox is not ticked this time, so only the tasks are removed.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen.completeFragment.getView()).contains("No downloads yet"), 100));
        // With both rows deleted, the engine holds no task at all.
        assertTrue(DownloadManager.getInstance().getAllTasks().isEmpty());
    }
}
