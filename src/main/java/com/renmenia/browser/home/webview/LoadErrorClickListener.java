package com.renmenia.browser.home.webview;

import android.content.Intent;
import android.view.View;

import com.renmenia.browser.R;

/**
 * Shared by both buttons of the load-error view: reload asks the view's reload listener, settings
 * opens the system Wi-Fi settings.
 */
class LoadErrorClickListener implements View.OnClickListener {
    final LoadErrorView view;

    LoadErrorClickListener(LoadErrorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reload_btn:
                if (view.reloadListener != null) {
                    view.reloadListener.onReload();
                }
                break;
            case R.id.settings_btn:
                view.context.startActivity(new Intent(LoadErrorView.WIFI_SETTINGS_ACTION));
                break;
        }
    }
}
