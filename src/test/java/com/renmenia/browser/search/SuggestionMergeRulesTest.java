package com.renmenia.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The panel's merge of stored searches and the server's words: order, limits, the empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionMergeRulesTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = SuggestionScreen.server();
    }

    @Test
    public void historyFirstNewestFirstThenAtMostFiveWordsAndTenRows() {
        BrowserActivity activity = SuggestionScreen.launch();
        SuggestionScreen.focus(activity);

        // The server sends ten words for "e"; five are shown.
        SuggestionScreen.type(activity, "e", 700);
        assertTrue(AppHost.waitFor(() -> items(activity).size() == 5, 1000));
        assertEquals(Arrays.asList("weather today", "weather tomorrow", "weather radar", "news today", "news in english"),
                items(activity));

        for (int i = 1; i <= 8; i++) {
            SearchBean bean = new SearchBean();
            bean.setText("note " + i);
            bean.setTimestamp(i);
            DaoFactory.getInstance(activity).getSearchHistoryDao().insert(bean);
        }
        // The empty keyword shows the whole history, newest first, asks the server nothing, and
        // offers the clear row.
        server.lastParams.remove("associateword");
        SuggestionScreen.type(activity, "", 700);
        AppHost.settle(300);
        assertEquals(Arrays.asList("note 8", "note 7", "note 6", "note 5", "note 4", "note 3", "note 2", "note 1"),
                items(activity));
        assertFalse(server.lastParams.containsKey("associateword"));
        assertTrue(SuggestionScreen.clearRow(activity).isShown());

        // Eight matching searches and five words: the first ten rows, history first.
        SuggestionScreen.type(activity, "e", 700);
        assertTrue(AppHost.waitFor(() -> items(activity).size() == 10, 1000));
        assertEquals(Arrays.asList("note 8", "note 7", "note 6", "note 5", "note 4", "note 3", "note 2", "note 1",
                "weather today", "weather tomorrow"), items(activity));
        assertFalse(SuggestionScreen.clearRow(activity).isShown());
    }

    /** The rows the shown list holds (more than the screen may draw). */
    private static List<String> items(BrowserActivity activity) {
        ListAdapter adapter = SuggestionScreen.list(activity).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((SearchBean) adapter.getItem(i)).getText());
        }
        return texts;
    }
}
