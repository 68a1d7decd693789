/*
 * Calls the shown web view's chrome client with an alert, two confirms, two prompts and a confirm
 * left open across a page load. For each, it checks the dialog's texts and the answer the page
 * receives. Confirmed answers land in the confirmed list through the result receivers, and cancels
 * are read from the results' shadows.
 */
package com.renmenia.browser.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 1: a page's alert, confirm and prompt show their dialogs, and each way of closing answers the page once. */
@RunWith(RobolectricTestRunner.class)
public class JsDialogsTest {

    private static final String PAGE = "http://example.com/form";

    /** The confirmed answers the page got, one entry each. */
    private final List<String> confirmed = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void alertConfirmAndPromptAnswerThePage() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.loadPage(web, PAGE, "Form");
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();

        JsResult alert = result();
        assertTrue(chrome.onJsAlert(web, PAGE, "Saved", alert));
        assertEquals(List.of(List.of("Message from the web page", "Saved", "OK")), AppHost.dialogTexts());
        // On an alert, dialog_cancel is the OK button and confirms the result.
        AppHost.click(latest().findViewById(R.id.dialog_cancel));
        assertEquals(List.of("confirm"), confirmed);

        JsResult cancelled = result();
        chrome.onJsConfirm(web, PAGE, "Delete?", cancelled);
        assertEquals(List.of(List.of("Message from the web page", "Delete?", "Cancel", "OK")), AppHost.dialogTexts());
        // On a confirm, dialog_confirm cancels the result, and so does Back below.
        AppHost.click(latest().findViewById(R.id.dialog_confirm));
        JsResult backed = result();
        chrome.onJsConfirm(web, PAGE, "Delete?", backed);
        latest().onBackPressed();
        AppHost.settle(0);
        assertEquals(List.of(), AppHost.dialogTexts());
        // Both confirms were cancelled, and neither added to confirmed, which still holds only the
        // alert's entry.
        assertTrue(shadowOf(cancelled).wasCancelled() && shadowOf(backed).wasCancelled());

        // A prompt answers with the typed text, an empty one too; a prompt without a message still shows.
        chrome.onJsPrompt(web, PAGE, "Your name?", "Ann", prompt());
        EditText input = latest().findViewById(R.id.dialog_edit_text);
        assertEquals("Ann", input.getText().toString());
        input.setText("Bob");
        // dialog_cancel confirms a prompt with the edited text, so "Bob" is recorded, not the
        // default "Ann".
        AppHost.click(latest().findViewById(R.id.dialog_cancel));
        chrome.onJsPrompt(web, PAGE, "", "", prompt());
        // With an empty message the dialog has no message line, only the title and two buttons.
        assertEquals(List.of(List.of("Message from the web page", "Cancel", "OK")), AppHost.dialogTexts());
        AppHost.click(latest().findViewById(R.id.dialog_cancel));
        assertEquals(List.of("confirm", "Bob", ""), confirmed);

        // Leaving the page closes its open dialog and answers it.
        JsResult left = result();
        chrome.onJsConfirm(web, PAGE, "Stay?", left);
        // Loading another page must dismiss the open confirm and cancel it.
        AppHost.loadPage(web, "http://example.com/next", "Next");
        assertEquals(List.of(), AppHost.dialogTexts());
        assertTrue(shadowOf(left).wasCancelled());
        // Still three entries, because the dismissed confirm was cancelled and never confirmed.
        assertEquals(3, confirmed.size());
    }

    /** Confirms reach the page through the result's receiver; the host records a cancel on the result. */
    private JsResult result() {
        // Each confirm through this result adds "confirm"; a cancel adds nothing.
        return new JsResult(r -> confirmed.add("confirm"));
    }

    private JsPromptResult prompt() {
        // Records the text the prompt was confirmed with, including an empty string.
        return new JsPromptResult(r -> confirmed.add(((JsPromptResult) r).getStringResult()));
    }

    private static Dialog latest() {
        // Returns the dialog shown most recently, as tracked by Robolectric.
        return ShadowDialog.getLatestDialog();
    }
}
