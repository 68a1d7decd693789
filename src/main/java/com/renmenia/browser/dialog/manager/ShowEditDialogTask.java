package com.renmenia.browser.dialog.manager;

import java.util.TimerTask;

 /**
  * Runs on the Timer thread. It resizes whichever edit dialog the controller holds at run time.
  */
 class ShowEditDialogTask extends TimerTask {

    final BookMarkDialogController manager;

    ShowEditDialogTask(BookMarkDialogController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.editDialog.fitWidthToScreen();
    }
}
