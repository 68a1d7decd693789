package com.renmenia.browser.download;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.R;
import com.renmenia.browser.config.ConfigInitializer;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.server.StandInServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * What the download tests share: the server stand-in (offering no update, so no update dialog
 * shows), the app launched on a device ready for downloads, the downloads screen opened from the
 * menu, and its rows.
 */
final class DownloadsScreen {

    private DownloadsScreen() {
    }

    static StandInServer server() throws Exception {
        StandInServer server = AppHost.server();
        server.offeredVersionCode = 0;
        return server;
    }

    static String fileUrl(String name) {
        return System.getProperty(ConfigInitializer.KEY_SERVER_URL) + "/files/" + name;
    }

    static byte[] served(String name) throws Exception {
        try (InputStream in = new URL(fileUrl(name)).openStream()) {
            return in.readAllBytes();
        }
    }

    static File downloaded(String name) {
        return new File(AppPrefs.getDownloadPath(), name);
    }

    static BrowserActivity launch() {
        AppHost.downloadDevice(true);
        return AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Menu, then its "downloads" item. */
    static DownLoadActivity open(BrowserActivity activity) throws Exception {
        AppHost.click(activity.findViewById(R.id.menu_button));
        AppHost.settle(300);
        AppHost.click(activity.findViewById(R.id.open_download));
        // The item's click animation runs, then the menu closes, then the item acts.
        AppHost.waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null, 2000);
        DownLoadActivity screen = AppHost.startNext(activity);
        AppHost.settle(50);
        return screen;
    }

    /** Downloads readme.txt, then photo.png, and shows them finished on the completed tab, whose list it returns. */
    static ListView twoCompleted(DownLoadActivity screen) {
        DownloadTaskManager.getInstance().enqueueDownload(fileUrl("readme.txt"), "readme.txt", false);
        DownloadTaskManager.getInstance().enqueueDownload(fileUrl("photo.png"), "photo.png", true);
        AppHost.click(screen.findViewById(R.id.mo_tab_right_text));
        ListView list = list(screen, 1);
        assertTrue(AppHost.waitFor(() -> DownloadManager.getInstance().getCompletedTasks().size() == 2 && list.getChildCount() == 2, 300));
        return list;
    }

    /** The list of tab 0 (downloading) or tab 1 (completed). */
    static ListView list(DownLoadActivity screen, int tab) {
        return (ListView) (tab == 0 ? screen.downloadingFragment : screen.completeFragment).getView().findViewById(R.id.listView);
    }

    static List<String> rowTexts(ListView list, int position) {
        return AppHost.visibleTexts(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        AppHost.settle(20);
    }
}
