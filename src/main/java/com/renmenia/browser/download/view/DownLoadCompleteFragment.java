/*
 * Completed-downloads screen that inflates the shared download-files layout and makes a tap open
 * the file.
 */
package com.renmenia.browser.download.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmenia.browser.R;

public class DownLoadCompleteFragment extends DownLoadBaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_files, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must be set before super.onViewCreated, because initViews hands clickOpens to the
        // adapter it creates there.
        clickOpens = true;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Status changes from updateEmptyState need no extra handling here.
     */
    @Override
    public void onStatusChanged(int status) {
        // do nothing.
    }

}
