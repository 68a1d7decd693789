/*
 * Drives the long-press menu end to end on one launched activity and one opened page. Each step
 * sets a fake hit-test result on a WebView, fires that view's long-click listener, and picks an
 * item by its label in the latest popup window. It then checks that item's effect: the clipboard,
 * which WebView is on screen, the tab counter text, the last URL loaded, or the intent the
 * activity started. All steps share the same activity and tabs, so their order matters: the tab
 * count grows from 1 to 3, and the later presses go to the story tab that "Open in new tab"
 * created.
 */
package com.renmenia.browser.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 7: the long-press menu on a link, a phone number and a mail address; each item does what it says (LongPressRulesTest: what each hit offers). */
@RunWith(RobolectricTestRunner.class)
public class LongPressMenuTest {

    private static final String PAGE = "http://news.example/";
    private static final String LINK = "http://news.example/story";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void menuItemsDoWhatTheySay() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.openTabs(activity, PAGE);
        WebView page = shown(activity);

        press(page, WebView.HitTestResult.SRC_ANCHOR_TYPE, LINK);
        choose("Copy link");
        // clipboard() reads the text of the first item of the primary clip, so this checks that
        // the link's address, not the page's, was copied.
        assertEquals(LINK, clipboard());

        press(page, WebView.HitTestResult.SRC_ANCHOR_TYPE, LINK);
        choose("Open in background");
        // The page tab stays on screen after "Open in background", and the counter goes from 1 to
        // 2 for the tab opened behind it.
        assertSame(page, shown(activity));
        assertEquals("2", tabCount(activity));

        press(page, WebView.HitTestResult.SRC_ANCHOR_TYPE, LINK);
        choose("Open in new tab");
        // After "Open in new tab" the shown WebView changes, and it becomes the story tab used by
        // every later press.
        WebView story = shown(activity);
        assertNotSame(page, story);
        assertEquals(LINK, shadowOf(story).getLastLoadedUrl());
        assertEquals("3", tabCount(activity));

        // Delivers the story page's load events (started, progress, title "Story", finished) to
        // the new tab's clients before a link in it is pressed.
        AppHost.loadPage(story, LINK, "Story");
        press(story, WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://news.example/more");
        choose("Open");
        assertSame(story, shown(activity));
        assertEquals("http://news.example/more", shadowOf(story).getLastLoadedUrl());
        // "Open" loads into the pressed tab itself, so the same WebView stays shown and the count
        // stays at 3.
        assertEquals("3", tabCount(activity));

        press(story, WebView.HitTestResult.PHONE_TYPE, "5550100");
        choose("Call");
        // getNextStartedActivity takes the intent off the shadow's queue, so the mail check
        // further on sees only the intent that "Send email" started.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());

        press(story, WebView.HitTestResult.EMAIL_TYPE, "ann@example.com");
        choose("Send email");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:ann@example.com", mail.getDataString());
    }

    /** A long press as the engine delivers it: hit test, then the view's long-click listener. */
    private static void press(WebView web, int type, String extra) {
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));
    }

    /**
     * Matches the item's label exactly against each child's text. Each child is cast to TextView,
     * so a child of another type fails the test with a ClassCastException. If no label matches, it
     * throws AssertionError, so a missing item fails the test instead of doing nothing.
     */
    private static void choose(String item) {
        ViewGroup menu = menu();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(item)) {
                AppHost.click(menu.getChildAt(i));
                // With 0 the loop in settle never runs, so this only idles the main looper once to
                // run what the click posted.
                AppHost.settle(0);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static ViewGroup menu() {
        // The menu is whatever popup window the application shadow saw shown last, and its content
        // view is assumed to be a ViewGroup of items.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return (ViewGroup) content;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // If nothing has been copied, getPrimaryClip returns null and this line throws, failing
        // the test.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static WebView shown(BrowserActivity activity) {
        // Returns the first shown WebView under the window's decor view; this is null when the
        // home tab is on screen.
        return AppHost.shownWebView(activity.getWindow().getDecorView());
    }

    private static String tabCount(BrowserActivity activity) {
        // The tab counter is read as its displayed text, so counts are compared as strings such as
        // "2".
        return ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString();
    }
}
