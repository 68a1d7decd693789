package com.renmenia.browser.dialog.manager;

import java.util.TimerTask;

 /**
  * Runs on the Timer thread. It resizes whichever folder dialog the controller holds at run time.
  */
 class ShowFolderDialogTask extends TimerTask {

    final BookMarkDialogController manager;

    ShowFolderDialogTask(BookMarkDialogController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.folderDialog.fitWidthToScreen();
    }
}
