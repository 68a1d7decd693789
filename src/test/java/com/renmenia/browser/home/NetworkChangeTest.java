/*
 * Fakes connectivity through Robolectric's ConnectivityManager shadow and announces each change
 * with a CONNECTIVITY_ACTION broadcast. It then checks the home background and the page's image
 * loading. Losing the network must switch the home background to the error image. Regaining a
 * mobile network while the no-image preference is on must stop automatic image loading and store
 * false under key_load_image_able. Going back to home then shows the default background.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renmenia.browser.R;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void losingAndRegainingTheNetworkUpdatesHomeBackgroundAndImageMode() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ImageView homeBackground = activity.findViewById(R.id.home_nav_bg);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null active network info stands for no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        networkChanged(activity);
        assertEquals(R.mipmap.bg_error, shadowOf(homeBackground.getDrawable()).getCreatedFromResId());

        AppHost.typeInUrlBar(activity, "example.com/photos");
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());

        // Back on a mobile network with no-image mode on: pages stop loading images.
        AppPrefs.setBrowserBoolean("no_image_mode", true);
        // The arguments are, in order: detailed state CONNECTED, network type mobile, subtype 0,
        // available true, and state CONNECTED.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        networkChanged(activity);
        assertFalse(web.getSettings().getLoadsImagesAutomatically());
        assertFalse(AppPrefs.getBrowserBoolean("key_load_image_able"));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.settle(0);
        // The same ImageView object is still in place after Back; only its drawable has changed.
        assertEquals(homeBackground, activity.findViewById(R.id.home_nav_bg));
        assertEquals(R.mipmap.bg_default, shadowOf(homeBackground.getDrawable()).getCreatedFromResId());
    }

    /**
     * Sends the broadcast through the activity's context, so a receiver registered for
     * CONNECTIVITY_ACTION gets it. AppHost.settle is then called before the caller checks the
     * result.
     */
    private static void networkChanged(BrowserActivity activity) {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle(0);
    }
}
