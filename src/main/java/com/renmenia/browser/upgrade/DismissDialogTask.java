/*
 * UI-thread job that closes the manager's progress dialog; it does nothing when no dialog exists
 * or the dialog is already hidden.
 */
package com.renmenia.browser.upgrade;

class DismissDialogTask implements Runnable {
    final UpgradeManager manager;

    DismissDialogTask(UpgradeManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
            manager.progressDialog.dismiss();
        }
    }
}
