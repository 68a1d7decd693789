package com.renmenia.browser.dialog.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.BookmarkEditDialog;
import com.renmenia.browser.dialog.BookmarkNameDialog;
import com.renmenia.browser.model.data.BookMarkBean;

/**
 * Opens the bookmark edit and folder-name dialogs and passes their dismissal on to one registered
 * DismissCallback.
 */
public class BookMarkDialogController {

    public static final int MODE_DEFAULT = 0x0;
    public static final int MODE_ADD = 0x1;
    public static final int MODE_EDIT = 0x0;

    private static BookMarkDialogController sInstance = null;
    private DismissCallback callback;

    BookmarkNameDialog folderDialog;
    BookmarkEditDialog editDialog;
    private Context context;

    private BookMarkDialogController(Context context) {
        this.context = context;
    }

    /**
     * Replaces the stored instance on every call, so each caller gets a controller bound to the
     * context it passes.
     */
    public static BookMarkDialogController getInstance(Context context) {
        sInstance = new BookMarkDialogController(context);
        return sInstance;

    }

    /**
     * bean must be non-null because its title is read. The input is focused 100 ms later on the
     * main thread.
     */
    public void showEditDialog(BookMarkBean bean) {
        editDialog = new BookmarkEditDialog(context, bean, this);
        editDialog.setTitle(R.string.txt_edit);
        editDialog.setNameText(bean.getTitle());
        editDialog.build().show();
        // focus the input and show the keyboard shortly after the dialog is shown
        new Handler(Looper.getMainLooper()).postDelayed(new ShowEditDialogTask(this), 100);

    }

    public void showFolderDialog() {
        folderDialog = new BookmarkNameDialog(context, this);
        folderDialog.setTitle(R.string.txt_add);
        folderDialog.build().show();
        // focus the input and show the keyboard shortly after the dialog is shown
        new Handler(Looper.getMainLooper()).postDelayed(new ShowFolderDialogTask(this), 100);

    }


    /**
     * Does nothing when no callback has been set.
     */
    public void notifyDismissed(){
        if(callback != null){
            callback.onDismissed();
        }
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

}
