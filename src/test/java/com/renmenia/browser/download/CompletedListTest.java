/*
 * Checks the completed-downloads tab, which shows newest first with sizes in bytes. Tapping a row
 * starts an ACTION_VIEW intent with a MIME type chosen from the file extension. When the file has
 * been deleted, a toast appears instead.
 */
package com.renmenia.browser.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 4: the completed tab lists finished downloads; a tap opens the file, or toasts when it is gone. */
@RunWith(RobolectricTestRunner.class)
public class CompletedListTest {

    /**
     * The file server must be up before any download in this class starts.
     */
    @BeforeClass
    public static void server() throws Exception {
        DownloadsScreen.server();
    }

    @Test
    public void tapOpensFileWithAppForItsType() throws Exception {
        DownLoadActivity screen = DownloadsScreen.open(DownloadsScreen.launch());
        ListView list = DownloadsScreen.twoCompleted(screen);

        // Newest first, each with its size.
        assertEquals(List.of("photo.png", "159B"), DownloadsScreen.rowTexts(list, 0));
        assertEquals(List.of("readme.txt", "68B"), DownloadsScreen.rowTexts(list, 1));

        DownloadsScreen.tapRow(list, 0);
        // getNextStartedActivity consumes the intent, so the next tap's intent is read fresh.
        Intent image = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        // The .png extension gives the wildcard image type, while .txt below gives text/plain.
        assertEquals("image/*", image.getType());
        assertEquals(Uri.fromFile(DownloadsScreen.downloaded("photo.png")), image.getData());

        DownloadsScreen.tapRow(list, 1);
        Intent text = shadowOf(screen).getNextStartedActivity();
        assertEquals("text/plain", text.getType());
        assertEquals(Uri.fromFile(DownloadsScreen.downloaded("readme.txt")), text.getData());

        // The file is gone: a toast, nothing opened.
        assertTrue(DownloadsScreen.downloaded("readme.txt").delete());
        DownloadsScreen.tapRow(list, 1);
        // A null intent proves nothing was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("The file does not exist", ShadowToast.getTextOfLatestToast());
    }
}
