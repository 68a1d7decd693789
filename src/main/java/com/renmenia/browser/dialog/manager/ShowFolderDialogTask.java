package com.renmenia.browser.dialog.manager;

 /**
  * Posted to the main thread. It focuses the input of whichever folder dialog the controller holds at
  * run time and shows the keyboard.
  */
 class ShowFolderDialogTask implements Runnable {

    final BookMarkDialogController manager;

    ShowFolderDialogTask(BookMarkDialogController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.folderDialog.showKeyboard();
    }
}
