/*
 * Shows the about page with the app version name, and on back returns to the menu page it was
 * opened from.
 */
package com.renmenia.browser.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.utils.DeviceInfo;

public class SettingAboutFragment extends SettingBaseFragment {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base method must run first, because it finds the titleView and divider that
        // bindViews uses.
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void bindViews(View view) {
        titleView.setText(R.string.about_title);

        divider.setVisibility(View.GONE);
        TextView aboutDescription = (TextView) view.findViewById(R.id.about_decription_text);
        aboutDescription.setText(DeviceInfo.getAppVersionName());
    }

    @Override
    public void onBackAction() {
        // Shows the page set through setParent and removes this one in a single transaction.
        switchFragment(true,parent,this);

    }

}
