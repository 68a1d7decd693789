/*
 * Checks that long-pressing an image in a page's WebView offers a one-item menu whose "Save image"
 * entry downloads that image. The test opens a text file from the test server in the browser and
 * sets the WebView's hit test so the press lands on an image. It then drives the long-click
 * listener and clicks the popup's only row. Finally it waits for the download manager to report
 * the finished task, then checks the completion toast and the saved bytes.
 */
package com.renmenia.browser.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.util.List;

/** Job 2: the long-press menu on a page's image saves the image. */
@RunWith(RobolectricTestRunner.class)
public class SaveImageTest {

    @BeforeClass
    public static void server() throws Exception {
        DownloadsScreen.server();
    }

    @Test
    public void longPressOnImageSavesIt() throws Exception {
        String imageUrl = DownloadsScreen.fileUrl("photo.png?size=small");
        // This is the same device setup DownloadsScreen.launch applies before launching, so the
        // save can start at once.
        AppHost.downloadDevice(true);
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(DownloadsScreen.fileUrl("readme.txt"))));
        WebView webView = AppHost.shownWebView(activity.getWindow().getDecorView());

        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, imageUrl));
        // WebView.performLongClick goes to the engine (the host), which hands the press to the
        // view's long-click listener, as here.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(List.of("Save image"), AppHost.visibleTexts(menu.getContentView()));
        AppHost.click(((ViewGroup) menu.getContentView()).getChildAt(0));

        assertTrue(AppHost.waitFor(() -> DownloadManager.getInstance().getCompletedTasks().size() == 1, 300));
        // Gives queued main-thread work time to show the toast that follows completion.
        AppHost.settle(20);
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        // The saved file is named photo.png, without the query, and its bytes must equal what the
        // server sends for plain photo.png.
        assertArrayEquals(DownloadsScreen.served("photo.png"), Files.readAllBytes(DownloadsScreen.downloaded("photo.png").toPath()));
    }
}
