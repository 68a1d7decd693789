package com.renmenia.browser.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renmenia.browser.config.ConfigInitializer;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the host does for the app in tests and in the start: runs the server stand-in, launches
 * BrowserActivity as the launcher would, lets time pass on the main looper while the app's worker
 * threads and network calls finish, and reads or draws what the window shows.
 */
public final class AppHost {

    private static StandInServer server;

    private AppHost() {
    }

    /** Starts the server stand-in once per JVM and points the app at it; call before the app starts. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = new StandInServer();
            System.setProperty(ConfigInitializer.KEY_SERVER_URL, server.start());
        }
        return server;
    }

    public static BrowserActivity launch(Intent intent) {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Advances the main looper's clock by the given time in small steps, giving other threads real time too. */
    public static void settle(long millis) {
        for (long spent = 0; spent < millis; spent += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, letting the app's clock advance by at most
     * clockBudgetMillis (so that work scheduled later stays unrun), and real time pass for the
     * app's worker threads and network calls; false after ten seconds of real time.
     */
    public static boolean waitFor(BooleanSupplier condition, long clockBudgetMillis) {
        long deadline = System.currentTimeMillis() + 10000;
        long clock = 0;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            if (clock < clockBudgetMillis) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                clock += 10;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            pause();
        }
        return true;
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Clicks the view as a user would, then runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of each dialog now showing, latest last. */
    public static List<List<String>> dialogTexts() {
        List<List<String>> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.add(visibleTexts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }

    /** In the list dialog shown last: the radio button of the row, which marks the stored choice. */
    public static RadioButton listDialogRadio(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(com.renmenia.browser.R.id.dialog_list_body);
        return list.getChildAt(position).findViewById(com.renmenia.browser.R.id.radio_button);
    }

    /** In the list dialog shown last: taps the row, then OK. */
    public static void chooseInListDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(com.renmenia.browser.R.id.dialog_list_body);
        list.performItemClick(list.getChildAt(position), position, position);
        click(dialog.findViewById(com.renmenia.browser.R.id.dialog_confirm));
    }

    /** The WebView of the tab on screen, or null on the home tab. */
    public static WebView shownWebView(View root) {
        return (WebView) shown(root, view -> view instanceof WebView);
    }

    /** The first view under root, root included, that passes the test and is shown; null if none. */
    public static View shown(View root, Predicate<View> test) {
        if (test.test(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Delivers, as the host's WebView would, the events of loading a page to the clients the app
     * installed on the view: started, progress, title, finished.
     */
    public static void loadPage(WebView view, String url, String title) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        client.onPageStarted(view, url, null);
        shadowOf(Looper.getMainLooper()).idle();
        chrome.onProgressChanged(view, 60);
        chrome.onReceivedTitle(view, title);
        chrome.onProgressChanged(view, 100);
        client.onPageFinished(view, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's load of a new page: it enters the web view's history, then its events arrive. */
    public static void visit(WebView web, String url) {
        shadowOf(web).pushEntryToHistory(url);
        loadPage(web, url, url);
    }

    /** Starts, as the system would, the activity that the given one last asked for; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The device state downloads need, as the host sets it: Wi-Fi (or mobile data) connected,
     * external storage mounted, and free space on it.
     */
    public static void downloadDevice(boolean wifi) {
        android.net.ConnectivityManager cm = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED,
                wifi ? android.net.ConnectivityManager.TYPE_WIFI : android.net.ConnectivityManager.TYPE_MOBILE,
                0, true, android.net.NetworkInfo.State.CONNECTED));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 100000, 100000, 100000);
    }

    /**
     * Opens each address in a tab of its own as a user would: the first in the tab on screen, each
     * next one from the tab switcher (tabs button, then new tab) in a new home tab; each page's
     * events are delivered with its address as the title. The last page stays on screen.
     */
    public static void openTabs(BrowserActivity activity, String... urls) {
        for (int i = 0; i < urls.length; i++) {
            if (i > 0) {
                click(activity.findViewById(com.renmenia.browser.R.id.tabs_button));
                click(activity.findViewById(com.renmenia.browser.R.id.new_tab_button));
                settle(300);
            }
            BrowserActivity.loadUrlInHome(urls[i]);
            shadowOf(Looper.getMainLooper()).idle();
            loadPage(shownWebView(activity.getWindow().getDecorView()), urls[i], urls[i]);
        }
    }

    /** Types the text into the URL bar as a user does (tap, text, the keyboard's Go key) and lets the load start. */
    public static void typeInUrlBar(BrowserActivity activity, String text) {
        TextView input = activity.findViewById(com.renmenia.browser.R.id.input_view);
        input.requestFocus();
        input.setText(text);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        settle(100);
    }
}
