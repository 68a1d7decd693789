package com.renmenia.browser.download.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmenia.browser.R;
import com.renmenia.browser.download.DownLoadActivity;

/**
 * Unfinished downloads page (tab 0). Tapping a row pauses or resumes its task.
 */
public class DownLoadingFragment extends DownLoadBaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_files, container, false);
    }

    /**
     * The base reports 0, this page's tab, whenever the list changes. Both pages reload on the
     * same task events, so the activity is told its current tab: the edit button then shows
     * only while the list on screen holds tasks.
     */
    @Override
    public void onStatusChanged(int status) {
        DownLoadActivity activity = (DownLoadActivity) getActivity();
        activity.onStatusChanged(activity.viewPager.getCurrentItem());
    }

}
