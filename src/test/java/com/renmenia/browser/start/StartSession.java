package com.renmenia.browser.start;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.config.ConfigInitializer;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.UrlUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * One run of the app as its user starts it: the launcher intent (or a VIEW intent for a URL, or a
 * web search for words), the main looper running while the start-up loads reach the server
 * stand-in, then a printout of the screen and a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartSession {

    static final String INPUT_PROPERTY = "start.input";
    static final File SCREEN = new File("target/start-screen.png");

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
        System.out.println("server stand-in: " + System.getProperty(ConfigInitializer.KEY_SERVER_URL));
    }

    @Test
    public void run() throws Exception {
        BrowserActivity activity = AppHost.launch(launchIntent(System.getProperty(INPUT_PROPERTY, "")));
        WebView page = AppHost.shownWebView(activity.getWindow().getDecorView());
        if (page != null) {
            // The host loads the page the app asked for; its address stands in for the title.
            String url = Shadows.shadowOf(page).getLastLoadedUrl();
            AppHost.loadPage(page, url, url);
        }
        AppHost.settle(4000);

        TextView urlBar = activity.findViewById(R.id.input_view);
        TextView tabCount = activity.findViewById(R.id.tab_count_text);
        System.out.println("URL bar:   " + (urlBar == null ? "" : urlBar.getText()));
        System.out.println("tabs:      " + (tabCount == null ? "" : tabCount.getText()));
        System.out.println("on screen: " + AppHost.visibleTexts(activity.getWindow().getDecorView()));
        for (List<String> dialog : AppHost.dialogTexts()) {
            System.out.println("dialog:    " + dialog);
        }
        AppHost.screenshot(activity, SCREEN);
        System.out.println("screen:    " + SCREEN.getAbsolutePath());
    }

    private static Intent launchIntent(String input) {
        if (input.isEmpty()) {
            return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        if (UrlUtils.isUrl(input)) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(input));
        }
        return new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, input);
    }
}
