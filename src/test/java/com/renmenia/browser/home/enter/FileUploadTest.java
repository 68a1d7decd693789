/*
 * Calls the chrome client's onShowFileChooser three times with hand-made FileChooserParams and
 * answers each activity it starts through Robolectric's receiveResult. A single ValueCallback
 * records every answer into received. The final assertion therefore checks what the page got for a
 * picked file, a camera picture and a cancel, in that order. Each request is answered before the
 * next is made, since getNextStartedActivityForResult hands back the started requests one at a
 * time.
 */
package com.renmenia.browser.home.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 5: a page's file input opens the picker or the camera, and the page gets the chosen file, the picture, or nothing. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    private static final String PAGE = "http://upload.example/";

    /**
     * JUnit creates a fresh instance for each test, so the list starts empty.
     */
    private final List<String> received = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void chosenFileOrPictureGoesToThePageAndCancelGivesNothing() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.loadPage(web, PAGE, "Upload");
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        ValueCallback<Uri[]> page = uris -> received.add(uris == null ? "nothing" : Arrays.toString(uris));

        assertTrue(chrome.onShowFileChooser(web, page, params("image/*", false)));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(202, picker.requestCode);
        // The GET_CONTENT intent is not started directly; it is carried under EXTRA_INTENT of the
        // started intent, which uses request code 202.
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/photo/7")));

        // With capture on, the app starts the camera under request code 205 and names the output
        // location in EXTRA_OUTPUT.
        assertTrue(chrome.onShowFileChooser(web, page, params("image/*", true)));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(205, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri picture = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera returns no data, yet the final list shows the page still receives the
        // EXTRA_OUTPUT uri.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // An empty accept type with capture off still starts an activity, and the cancel reply
        // gives the page null.
        chrome.onShowFileChooser(web, page, params("", false));
        ShadowActivity.IntentForResult cancelled = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);

        assertEquals(List.of("[content://media/photo/7]", "[" + picture + "]", "nothing"), received);
    }

    /**
     * Builds params in MODE_OPEN with a single accept type and the given capture flag; the
     * remaining getters return null.
     */
    private static WebChromeClient.FileChooserParams params(String accept, boolean capture) {
        return new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[] {accept};
            }

            @Override
            public boolean isCaptureEnabled() {
                return capture;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        };
    }
}
