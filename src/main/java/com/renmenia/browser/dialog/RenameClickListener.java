package com.renmenia.browser.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.home.BrowserApplication;

/**
 * Handles the cancel and confirm buttons of RenameDownloadDialog.
 */
class RenameClickListener implements View.OnClickListener {
    final RenameDownloadDialog dialog;

    RenameClickListener(RenameDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancel:
                dialog.dialog.dismiss();
                break;

            case R.id.button_confirm:
                String path = DownloadTaskManager.getInstance().getDownloadPath();
                // If the download environment check fails for the download path, the dialog closes
                // without renaming.
                if (!DownloadTaskManager.getInstance().checkDownloadEnvironment(path)) {
                    dialog.dismiss();
                    break;
                }
                String confirmName = dialog.nameEditText.getText().toString();
                // A blank name shows the error and leaves the dialog open.
                if (TextUtils.isEmpty(confirmName)|| BaseDialog.isBlank(confirmName)) {
                    dialog.nameEditText.showError(BrowserApplication.getInstance().getString(R.string.warning_noname));
                    break;
                }
                // The dialog's context must be an Activity; any other Context throws
                // ClassCastException here.
                Activity activity = (Activity) dialog.context;

                dialog.renameFile(activity, dialog.downloadPath, dialog.originalName, dialog.nameEditText);
                // The dialog stays open while the name shows an error other than the length hint.
                if ( TextUtils.isEmpty(dialog.nameEditText.getError()) || (dialog.nameEditText.getError() != null && dialog.nameEditText.getError().equals(dialog.nameEditText.getMaxNumHint()))){
                    dialog.dismiss();
                }
                break;

            default:
                break;
        }

    }
}
