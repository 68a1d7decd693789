package com.renmenia.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.net.NetFacade;
import com.renmenia.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The associateword request as the stand-in checks it: its parameters and its sig. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionRequestRulesTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = SuggestionScreen.server();
    }

    @Test
    public void keywordWithSpacesSignsAndOtherScriptsArrivesIntactAndSigned() {
        // Spaces, '&', '=', '?' and another script stay inside the one parameter; the request
        // passes the sig check (a failed check answers 403, an error).
        assertEquals("[]", ask("a&b=c? 天气").toString());
        Map<String, String> params = server.lastParams.get("associateword");
        assertEquals("a&b=c? 天气", params.get("keyword"));
        assertEquals("1", params.get("ver"));
        assertEquals("com.renmenia.browser", params.get("pkname"));
    }

    /** The words the server answers, through the app's request; fails on an error answer. */
    private static List<String> ask(String keyword) {
        List<String> words = new ArrayList<>();
        boolean[] done = new boolean[1];
        NetFacade.getInstance().searchSuggestions(keyword, response -> {
            for (SearchBean bean : response) {
                words.add(bean.getText());
            }
            done[0] = true;
        }, error -> {
            throw new AssertionError("error answer: " + error);
        });
        assertTrue(AppHost.waitFor(() -> done[0], 1000));
        return words;
    }
}
