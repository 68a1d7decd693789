package com.renmenia.browser.download.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmenia.browser.R;
import com.renmenia.browser.download.DownloadStateCallback;

/**
 * Unfinished downloads page (tab 0). Tapping a row pauses or resumes its task.
 */
public class DownLoadingFragment extends DownLoadBaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_files, container, false);
    }

    /**
     * The base reports 0, this page's tab, whenever the list changes; the activity then shows
     * the edit button only while the list holds tasks.
     */
    @Override
    public void onStatusChanged(int status) {
        ((DownloadStateCallback) getActivity()).onStatusChanged(status);
    }

}
