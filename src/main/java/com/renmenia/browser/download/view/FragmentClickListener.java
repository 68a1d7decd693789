/*
 * Routes taps on the bottom bar's delete, move, select-all and cancel buttons to the matching
 * fragment action by view id.
 */
package com.renmenia.browser.download.view;

import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.dialog.core.DialogListener;

class FragmentClickListener implements View.OnClickListener {
    final DownLoadBaseFragment fragment;

    FragmentClickListener(DownLoadBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any other id matches no case and is ignored.
        switch (v.getId()) {
            case R.id.delete:
                // Delete first shows a checkbox dialog. Its checked state is forwarded to
                // deleteSelectedTasks, which passes it to the adapter's deleteSelected.
                DialogManager.showDeleteDownloadDialog(fragment.getActivity(), new DialogListener() {
                    @Override
                    public void onCheckChanged(View view, boolean isChecked) {
                        fragment.deleteSelectedTasks(isChecked);
                    }
                });
                break;
            case R.id.move:
                fragment.onMoveClick();
                break;
            case R.id.select_all:
                fragment.onSelectAllClick();
                break;
            case R.id.cancel:
                // Cancel leaves edit mode, which also hides the bottom bar and resets the
                // adapter's mode and selector.
                fragment.exitEditMode();
                break;
        }
    }
}
