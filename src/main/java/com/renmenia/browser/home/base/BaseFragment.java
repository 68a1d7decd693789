/*
 * Generic fragment base holding a presenter set through attach, with hooks the host activity
 * calls. onKey returns false so keys stay unhandled, onNewIntent does nothing, and onBackRequested
 * finishes the host activity when the fragment is attached to one.
 */
package com.renmenia.browser.home.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.renmenia.browser.home.base.presenter.Presenter;

public abstract class BaseFragment<T extends Presenter> extends Fragment {
    public T presenter;

    public T getPresenter() {
        return presenter;
    }

    public void attach(T presenter) {
        this.presenter = presenter;
    }

    public void closeHost() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    public void onBackRequested() {
        this.closeHost();
    }

    public boolean onKey(int keyCode, KeyEvent event) {
        return false;
    }

    public void onNewIntent(Intent intent) {}
}
