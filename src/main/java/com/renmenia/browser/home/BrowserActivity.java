/*
 * Hosts the browser's home fragment in the content container and passes new intents, key presses
 * and activity results on to it. onCreate sets up the download library, turns the launching intent
 * into a URL, installs or reuses the fragment, then posts StartupTask after DELAY_MS. The fragment
 * is kept in the static homeFragment field from BaseActivity, which loadUrlInHome also reads.
 * onResume and onPause set the application's foreground flag.
 */
package com.renmenia.browser.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.lieying.download.core.DownloadConfig;
import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.download.DownloadController;
import com.renmenia.browser.home.base.BaseActivity;
import com.renmenia.browser.home.enter.HomeFragment;

public class BrowserActivity extends BaseActivity {
    /**
     * Milliseconds that scheduleStartup waits before the handler runs StartupTask.
     */
    public static final int DELAY_MS = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSdks();
        // The launching intent is parsed as onNewIntent's are, so a "query" extra opens too.
        Uri url = IntentHandler.parseUri(getIntent());
        if (url != null) {
            // Writes the normalized URL back into the activity's own intent, so later reads of
            // getIntent() see the fixed form.
            getIntent().setData(url);
        }
        ensureHomeFragment();
        scheduleStartup();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri url = IntentHandler.parseUri(intent);
        if (url != null) {
            getIntent().setData(url);
            // homeFragment is a static field, so it is checked and created if needed before the
            // intent is handed to it.
            if (homeFragment == null) {
                ensureHomeFragment();
            }

            homeFragment.onNewIntent(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        BrowserApplication.getInstance().setForeground(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserApplication.getInstance().setForeground(false);
    }

    // Private methods
    private void initSdks() {
        DownloadConfig.setMaxTaskCount(3);
        DownloadConfig.setRefreshInterval(500);
        DownloadManager.getInstance().init(this);
        DownloadController.getInstance().setActivity(this);
    }

    private void ensureHomeFragment() {
        addHomeFragment();
    }

    private void scheduleStartup() {
        new Handler().postDelayed(new StartupTask(this), DELAY_MS);
    }

    public void addHomeFragment() {
        // Creates a fragment only when the content container does not already hold a HomeFragment;
        // otherwise (the activity was recreated) the static field takes the one it holds.
        if(!(this.findFragmentById(android.R.id.content) instanceof HomeFragment)) {
            this.homeFragment = HomeFragment.newInstance();
            this.replaceFragment(android.R.id.content, homeFragment);
        } else {
            this.homeFragment = (HomeFragment) this.findFragmentById(android.R.id.content);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no fragment the key gets default handling; otherwise the fragment's onKey result is
        // returned as-is, so false leaves the key unconsumed.
        return this.homeFragment == null?super.onKeyDown(keyCode, event):this.homeFragment.onKey(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(this.homeFragment == null) {
            this.ensureHomeFragment();
        }

        homeFragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void loadUrlInHome(String url) {
        // homeFragment is typed as BaseFragment, so the instanceof check narrows it before
        // loadUrl; nothing happens while it is null.
        if(homeFragment != null && homeFragment instanceof HomeFragment) {
            ((HomeFragment)homeFragment).loadUrl(url);
        }

    }

    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // An explicit package and class name plus a VIEW action carry the URL as data, so it
        // arrives through IntentHandler in onCreate or onNewIntent.
        intent.setClassName("com.renmenia.browser", "com.renmenia.browser.home.BrowserActivity");
        context.startActivity(intent);
    }
}
