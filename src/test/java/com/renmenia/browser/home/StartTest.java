/*
 * Launches the browser as it starts from the launcher and checks the home tab. The bundled sites
 * must appear in the grid, the five bottom-bar buttons must be shown, and the tab counter must
 * read "1".
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void homeTabShowsDefaultSitesAndBottomBar() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        // Before the start-up loads (500 ms later), the grid holds the sites shipped with the app.
        List<String> sites = List.of("Baidu", "Sina", "Taobao", "JD", "Zhihu");
        // The 400 ms limit stays under the 500 ms start-up delay, so a pass shows the bundled list
        // rather than server data that replaced it.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(activity.getWindow().getDecorView()).containsAll(sites), 400));
        for (int id : new int[] {R.id.go_back_button, R.id.go_forward_button, R.id.home_button, R.id.tabs_button, R.id.menu_button}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("1", ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString());
    }
}
