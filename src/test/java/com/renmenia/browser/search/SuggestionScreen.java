package com.renmenia.browser.search;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the suggestion tests share: the server stand-in (offering no update, so no update dialog
 * shows), the app launched with its search engines loaded, the URL bar, and the rows of the
 * suggestion list on screen.
 */
final class SuggestionScreen {

    private SuggestionScreen() {
    }

    static StandInServer server() throws Exception {
        StandInServer server = AppHost.server();
        server.offeredVersionCode = 0;
        return server;
    }

    /** Launched in touch mode, so that focus dropped from the URL bar stays dropped. */
    static BrowserActivity launch() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.waitFor(() -> DaoFactory.getInstance(activity).getSearchEngineDao().getAll().size() == 3, 5000);
        return activity;
    }

    static TextView bar(BrowserActivity activity) {
        return activity.findViewById(R.id.input_view);
    }

    /** Focuses the URL bar and lets its slide and the panel settle. */
    static TextView focus(BrowserActivity activity) {
        TextView bar = bar(activity);
        bar.requestFocus();
        AppHost.settle(500);
        return bar;
    }

    /**
     * Types the text into the bar and submits it with the keyboard's Go key, then lets the
     * suggestion search that the typing put off run (for the text the bar shows by then).
     */
    static void submit(BrowserActivity activity, String text) {
        AppHost.typeInUrlBar(activity, text);
        AppHost.settle(700);
    }

    /** Types into the focused bar and lets the app's clock pass that much, with no real time for the network. */
    static void type(BrowserActivity activity, String text, long millis) {
        bar(activity).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits, giving the network time, until the list on screen shows that many rows. */
    static List<String> waitForRows(BrowserActivity activity, int count) {
        AppHost.waitFor(() -> rows(activity).size() == count, 1000);
        return rows(activity);
    }

    /** The shown suggestion list. */
    static ListView list(BrowserActivity activity) {
        return (ListView) AppHost.shown(activity.getWindow().getDecorView(), view -> view.getId() == R.id.listView);
    }

    /** The texts of the rows the shown list draws; none when no list shows. */
    static List<String> rows(BrowserActivity activity) {
        List<String> texts = new ArrayList<>();
        ListView list = list(activity);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_text)).getText().toString());
        }
        return texts;
    }

    static View row(BrowserActivity activity, String text) {
        ListView list = list(activity);
        return list.getChildAt(rows(activity).indexOf(text));
    }

    /** Taps the row (not its arrow). */
    static void tap(BrowserActivity activity, String text) {
        ListView list = list(activity);
        int position = rows(activity).indexOf(text);
        list.performItemClick(list.getChildAt(position), position, position);
        AppHost.settle(100);
    }

    /** The "clear history" row under the shown list. */
    static View clearRow(BrowserActivity activity) {
        return ((View) list(activity).getParent()).findViewById(R.id.ll_clear_history);
    }

    static List<String> stored(BrowserActivity activity) {
        List<String> texts = new ArrayList<>();
        for (SearchBean bean : DaoFactory.getInstance(activity).getSearchHistoryDao().getAll()) {
            texts.add(bean.getText());
        }
        return texts;
    }
}
