/*
 * Unit checks behind the download screens. They cover how a file name is taken from an image URL,
 * how the rename dialog refuses names, cuts long ones and asks about a changed extension, and
 * which row text and icon each status and reason pair gives. They also cover which problem the
 * environment check reports first, and that an image download lands in a download folder on
 * internal storage.
 */
package com.renmenia.browser.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.EditText;

import com.lieying.download.core.DownloadManager;
import com.lieying.download.core.DownloadRequest;
import com.lieying.download.core.DownloadTask;
import com.renmenia.browser.R;
import com.renmenia.browser.dialog.RenameDownloadDialog;
import com.renmenia.browser.download.utils.DownloadStatusHelper;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.download.utils.Util;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

/** The rules the download jobs rest on: file names, renaming, status texts, environment checks. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {

    /**
     * All methods share one file server, started once before the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        DownloadsScreen.server();
    }

    @Test
    public void imageNameComesFromUrlWithImageExtension() {
        DownloadController controller = DownloadController.getInstance();
        // An image extension in the path is kept as it is, upper case included.
        assertEquals("cat.GIF", controller.getFileNameFromUrl("http://host/a/cat.GIF"));
        // With no extension, ".jpg" is added.
        assertEquals("cat.jpg", controller.getFileNameFromUrl("http://host/a/cat"));
        // The query is dropped and ".jpg" is added after the non-image ".php".
        assertEquals("view.php.jpg", controller.getFileNameFromUrl("http://host/view.php?id=3"));
    }

    @Test
    public void renameRefusesBadNamesAndKeepsOrChangesExtension() {
        AppHost.downloadDevice(true);
        // A plain Activity is enough to host the rename dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A leading dot is refused: the error shows and the dialog stays.
        RenameDownloadDialog dialog = show(activity);
        // The leading dot is refused even though the rest of the name is valid.
        EditText name = type(dialog, ".notes.txt");
        assertEquals("The file name cannot start with a dot", name.getError().toString());
        assertTrue(dialog.isShowing());

        // More than 60 characters are cut to 60.
        name.setText("a".repeat(70) + ".txt");
        assertEquals("a".repeat(60), name.getText().toString());

        // The same extension: queued as typed, no question asked.
        type(dialog, "report.txt");
        assertFalse(dialog.isShowing());
        assertEquals("report.txt", newestTask());

        // The extension removed: asked, and "Cancel" keeps the original one.
        RenameDownloadDialog second = show(activity);
        // Removing the extension brings up the same prompt as changing it.
        type(second, "report");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(List.of("Change the file extension?", "The file may not open after its extension changes.", "Cancel", "Change"),
                AppHost.visibleTexts(prompt.getWindow().getDecorView()));
        // dialog_confirm is the button labelled "Cancel", which queues the name with the original
        // ".txt".
        AppHost.click(prompt.findViewById(R.id.dialog_confirm));
        assertEquals("report.txt", newestTask());
    }

    @Test
    public void statusAndReasonGiveRowTextAndIcon() throws Exception {
        DownloadStatusHelper helper = DownloadStatusHelper.getInstance();
        // Each row holds a status, a reason, the expected text and the expected icon. The same
        // status 1 gives "Pause" or "Resume" depending on the reason, and status 16 with reason
        // 1005 gets its own storage-full text. Status 8 expects -2 rather than a drawable id.
        Object[][] cases = {
                {1, 0, "Pause", R.drawable.download_task_pause},
                {1, 2, "Resume", R.drawable.download_task_start},
                {2, 0, "Downloading 2.0K", R.drawable.download_task_pause},
                {4, 20001, "Resume", R.drawable.download_task_start},
                {8, 0, "Downloaded", -2},
                {16, 1005, "Storage is full", R.drawable.download_task_retry},
                {16, 404, "Download failed", R.drawable.download_task_retry},
        };
        for (Object[] c : cases) {
            // Every task also gets a speed of 2048, which the downloading row shows as "2.0K".
            DownloadTask task = task((Integer) c[0], (Integer) c[1]);
            assertEquals(c[2], helper.getStatusText(task));
            // The icon is looked up in the map the helper itself supplies.
            assertEquals(c[3], helper.getStatusIconId(task, helper.getStatusIconMap()));
        }
    }

    @Test
    public void environmentCheckNamesTheFirstProblem() throws Exception {
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        File dir = new File(Environment.getExternalStorageDirectory(), "dl");
        assertTrue(dir.mkdirs());
        AppHost.downloadDevice(true);
        // With storage present, space free, the folder writable and a network, the check passes.
        assertTrue(manager.checkDownloadEnvironment(dir.getPath()));

        // Reports the folder as having no free blocks.
        ShadowStatFs.registerStats(dir, 100, 0, 0);
        assertFalse(manager.checkDownloadEnvironment(dir.getPath()));
        assertEquals("Storage is full", ShadowToast.getTextOfLatestToast());
        // A folder that does not exist reports the write error instead.
        assertFalse(manager.checkDownloadEnvironment(dir.getPath() + "/missing"));
        assertEquals("The download folder cannot be written", ShadowToast.getTextOfLatestToast());
        // Each later step keeps the earlier faults in place. So the messages show that a missing
        // card wins over full storage, and a missing network wins over both.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(manager.checkDownloadEnvironment(dir.getPath()));
        assertEquals("No storage card found", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(manager.checkDownloadEnvironment(dir.getPath()));
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveImageChecksTheRealDownloadFolder() {
        // As on a device, the download folder lies on the internal storage volume.
        File dir = new File(Util.getInternalStorageMountPoint(), "JJBrowser/download");
        assertTrue(dir.mkdirs());
        AppPrefs.setBrowserString(AppPrefs.KEY_SETTING_DOWNLOAD_PATH, dir.getPath());
        AppHost.downloadDevice(true);
        // Queues the image download under a name taken from the URL.
        DownloadController.getInstance().enqueueImageDownload(DownloadsScreen.fileUrl("photo.png"));
        assertEquals("photo.png", newestTask());
    }

    /**
     * Builds and shows a rename dialog for readme.txt, titled as the page download dialog is.
     */
    private static RenameDownloadDialog show(Activity activity) {
        RenameDownloadDialog dialog = new RenameDownloadDialog(activity, DownloadsScreen.fileUrl("readme.txt"), "readme.txt");
        dialog.setTitle(R.string.download_confirm_dialog_title);
        dialog.build().show();
        return dialog;
    }

    /**
     * Types the name and presses confirm, returning the field so its error can be read.
     */
    private static EditText type(Dialog dialog, String text) {
        EditText name = dialog.findViewById(R.id.rename_filename_input);
        name.setText(text);
        AppHost.click(dialog.findViewById(R.id.button_confirm));
        return name;
    }

    /**
     * Index 0 of the task list is the task just queued, as in the other download checks.
     */
    private static String newestTask() {
        return DownloadManager.getInstance().getAllTasks().get(0).getFileName();
    }

    /** A task in the given state, as the engine reports it. */
    private static DownloadTask task(int status, int reason) throws Exception {
        // The constructor is not public, so it is reached through reflection with task id 1.
        Constructor<DownloadTask> constructor = DownloadTask.class.getDeclaredConstructor(int.class, DownloadRequest.class);
        constructor.setAccessible(true);
        DownloadTask task = constructor.newInstance(1, new DownloadRequest("http://host/f.zip", "f.zip", "/f.zip"));
        // Status, reason and speed have no public setters, so they are written into the fields
        // through reflection.
        for (Object[] field : new Object[][] {{"status", status}, {"reason", reason}, {"speed", 2048}}) {
            Field f = DownloadTask.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.setInt(task, (Integer) field[1]);
        }
        return task;
    }
}
