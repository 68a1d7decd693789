/*
 * Tracks shown BaseDialog instances in one shared list so they can be closed together. Callers
 * push a dialog after showing it, DismissListener removes it on dismiss, and dismissAll closes
 * whatever is still showing.
 */
package com.renmenia.browser.dialog.core;

import com.renmenia.browser.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogStack {

    private static final int MIN_SIZE = 1;
    private static DialogStack sInstance = null;
    private List<BaseDialog> dialogs;

    public DialogStack() {
        dialogs = new ArrayList<BaseDialog>();
    }

    public static DialogStack getInstance() {
        if (sInstance == null) {
            sInstance = new DialogStack();
        }
        return sInstance;
    }

    public void push(BaseDialog dialog) {
        dialogs.add(dialog);
    }

    /**
     * The contains check turns removal of a dialog that dismissAll already dropped into a no-op.
     */
    public void remove(BaseDialog dialog) {
        if (dialogs.contains(dialog)) {
            dialogs.remove(dialog);
        }
    }

    public void dismissAll() {
        try {
            if (dialogs.size() >= MIN_SIZE) {

                Iterator<BaseDialog> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    BaseDialog dialog = iterator.next();

                    // Only showing dialogs are dismissed and dropped through the iterator; null
                    // entries and hidden dialogs stay in the list.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
