/*
 * UI-thread job that switches the manager's progress dialog to its completed view, and skips the
 * call if no dialog has been created.
 */
package com.renmenia.browser.upgrade;

class ShowResultTask implements Runnable {
    final UpgradeManager manager;

    ShowResultTask(UpgradeManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.progressDialog != null) {
            manager.progressDialog.showCompleteState();
        }
    }
}
