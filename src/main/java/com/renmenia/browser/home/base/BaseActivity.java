/*
 * Base activity that adds support-library fragment helpers, request codes and a result key, and
 * reports resume and pause to MobclickAgent. homeFragment is static, so it is shared by every
 * instance and subclass and outlives a recreated activity until it is reassigned.
 */
package com.renmenia.browser.home.base;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {
    public static final int REQUEST_IMAGE = 201;
    public static final int REQUEST_FILE = 202;
    public static final int REQUEST_CAMERA = 203;
    public static final int REQUEST_DOWNLOAD = 205;
    public static final String RESULT_KEY = "result";

    protected static BaseFragment homeFragment;

    public Fragment findFragmentById(@IdRes int id) {
        return this.getSupportFragmentManager().findFragmentById(id);
    }

    public void replaceFragment(@IdRes int containerId, Fragment fragment) {
        // commit() schedules the transaction rather than running it at once, so findFragmentById
        // may not see the new fragment right away.
        this.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
