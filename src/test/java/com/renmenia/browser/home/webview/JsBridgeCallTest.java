package com.renmenia.browser.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 9: a page's gn:// call gets the bridge's JSON answer, without a dialog; no module handler is in the tree. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeCallTest {

    private static final String PAGE = "http://portal.example/";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void gnCallIsAnsweredWithTheBridgesJson() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.loadPage(web, PAGE, "Portal");
        // Filled by the prompt result's receiver.
        List<String> answers = new ArrayList<>();

        // onJsPrompt returns true when the host handles the prompt itself; the receiver collects
        // the string the result is confirmed with.
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, PAGE, "gn://bookmark/select", "{}",
                new JsPromptResult(r -> answers.add(((JsPromptResult) r).getStringResult()))));
        assertEquals(List.of(), AppHost.dialogTexts());
        // Exactly one answer, so the result was confirmed once.
        assertEquals(List.of("{\"result\":1,\"data\":\"Get data exception\"}"), answers);
    }
}
