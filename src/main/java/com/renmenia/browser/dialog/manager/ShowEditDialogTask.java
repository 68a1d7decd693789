package com.renmenia.browser.dialog.manager;

 /**
  * Posted to the main thread. It focuses the input of whichever edit dialog the controller holds at
  * run time and shows the keyboard.
  */
 class ShowEditDialogTask implements Runnable {

    final BookMarkDialogController manager;

    ShowEditDialogTask(BookMarkDialogController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.editDialog.showKeyboard();
    }
}
