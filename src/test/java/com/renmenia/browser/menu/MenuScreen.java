package com.renmenia.browser.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.renmenia.browser.R;
import com.renmenia.browser.host.AppHost;

/** What the menu tests share: opening the menu from the bottom bar, closing it, tapping an item, its icons. */
final class MenuScreen {

    private MenuScreen() {
    }

    /** Taps the bottom bar's menu button and lets the menu's entry animation run. */
    static void open(Activity activity) {
        AppHost.click(activity.findViewById(R.id.menu_button));
        AppHost.settle(300);
    }

    /** Taps the menu outside its items and lets its exit animation run. */
    static void close(Activity activity) {
        AppHost.click(activity.findViewById(R.id.menu));
        AppHost.settle(300);
    }

    /** Opens the menu and taps the item: its click animation runs, the menu closes, then the item acts. */
    static void tap(Activity activity, int item) {
        open(activity);
        AppHost.click(activity.findViewById(item));
        AppHost.settle(600);
    }

    static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
