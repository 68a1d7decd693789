/*
 * Checks a download started from a page. The WebView's download listener opens a rename dialog
 * filled with the file name. An empty name is refused with a field error. A name with another
 * extension leads to a prompt, and choosing "Change" queues the download under the typed name. The
 * file is then written with the same bytes as served.
 */
package com.renmenia.browser.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.List;

/** Job 1: a page's download is confirmed in the rename dialog and written under the chosen name. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFromPageTest {

    @BeforeClass
    public static void server() throws Exception {
        DownloadsScreen.server();
    }

    @Test
    public void pageDownloadIsRenamedConfirmedAndWritten() throws Exception {
        String url = DownloadsScreen.fileUrl("readme.txt");
        AppHost.downloadDevice(true);
        // Opens the browser on the file's URL so a WebView is showing to receive the download.
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        WebView webView = AppHost.shownWebView(activity.getWindow().getDecorView());

        // Calls the listener directly with a content disposition, a MIME type and a length of 68,
        // as a page download would.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "Mozilla/5.0",
                "attachment; filename=\"readme.txt\"", "text/plain", 68);
        AppHost.settle(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rename dialog shows its title, the name field filled with readme.txt, and two
        // buttons.
        assertEquals(List.of(List.of("Download file", "File name", "readme.txt", "Cancel", "Download")), AppHost.dialogTexts());

        // An empty name is refused and the dialog stays.
        EditText name = dialog.findViewById(R.id.rename_filename_input);
        // Clearing the name makes the confirm button show an error and leave the dialog open.
        name.setText("");
        AppHost.click(dialog.findViewById(R.id.button_confirm));
        assertEquals("Please enter a file name", name.getError().toString());
        assertTrue(dialog.isShowing());

        // A changed extension asks which one to keep; "Change" keeps the typed one.
        name.setText("notes.md");
        AppHost.click(dialog.findViewById(R.id.button_confirm));
        assertEquals(List.of(List.of("Change the file extension?", "The file may not open after its extension changes.", "Cancel", "Change")),
                AppHost.dialogTexts());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // dialog_cancel is the button labelled "Change", so the typed extension is kept.
        AppHost.click(prompt.findViewById(R.id.dialog_cancel));

        assertTrue(AppHost.waitFor(() -> DownloadManager.getInstance().getCompletedTasks().size() == 1, 300));
        // The completed task carries the typed name, not the original one.
        assertEquals("notes.md", DownloadManager.getInstance().getCompletedTasks().get(0).getFileName());
        // Compares the served bytes with the file saved under the new name.
        assertArrayEquals(DownloadsScreen.served("readme.txt"), Files.readAllBytes(DownloadsScreen.downloaded("notes.md").toPath()));
    }
}
