/*
 * Receives onDismissed from BookMarkDialogController.notifyDismissed, once registered.
 */
package com.renmenia.browser.dialog.manager;

public interface DismissCallback {

    public void onDismissed();
}
