/*
 * Asks the user for a bookmark title, prefilled with a default name that no stored bookmark uses.
 * During construction, initListeners loads every bookmark through the DAO and creates the shared
 * click listener. bindViews then finds the views, attaches that listener to both buttons and fills
 * in the unique name. On confirm, saveBookmark checks the typed title through BookMarkManager,
 * adds the bookmark and notifies the controller; the click listener then dismisses the dialog.
 */
package com.renmenia.browser.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.dialog.manager.BookMarkDialogController;
import com.renmenia.browser.dialog.manager.BookMarkManager;
import com.renmenia.browser.dialog.widget.ValidatorEditText;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

public class BookmarkNameDialog extends BaseDialog {

    private TextView titleView;
    ValidatorEditText nameInput;
    private TextView positiveButton;
    private TextView negativeButton;

    private BookMarkDialogController callback;

    List<BookMarkBean> bookmarks;

    private View.OnClickListener clickListener;

    // ---------------------------------------------------------------------
    // Constructors
    // ---------------------------------------------------------------------
    public BookmarkNameDialog(Context context, BookMarkDialogController callback) {
        // The super constructor has already loaded bookmarks and filled in the name before
        // callback is assigned here.
        super(context);
        this.callback = callback;
    }

    @Override
    public void setTitle(int titleId) {
        // titleView is set by bindViews inside the super constructor, so this works as soon as the
        // constructor returns; it writes the layout's own title view, not the window title.
        titleView.setText(titleId);
    }

    // ---------------------------------------------------------------------
    // Initialization
    // ---------------------------------------------------------------------
    @Override
    public void initListeners() {
        // The list is read once here and reused both by the name check and by saveBookmark, so
        // bookmarks stored after construction are not seen by either.
        bookmarks = DaoFactory.getInstance(context).getBookmarkDao().getAll();

        clickListener = new BookmarkButtonClickListener(this);
    }

    @Override
    public void bindViews() {
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        nameInput = (ValidatorEditText) contentView.findViewById(R.id.dialog_edit_text);
        nameInput.init();

        positiveButton = (TextView) contentView.findViewById(R.id.dialog_confirm);
        negativeButton = (TextView) contentView.findViewById(R.id.dialog_cancel);

        positiveButton.setOnClickListener(clickListener);
        negativeButton.setOnClickListener(clickListener);

        ensureUniqueName(nameInput, bookmarks);
    }

    // Appends an increasing number to the default name until no bookmark has that title
    private void ensureUniqueName(ValidatorEditText input, List<BookMarkBean> bookmarks) {
        String defaultName = context.getString(R.string.add_new_file);
        String name = defaultName;

        input.setText(name);

        // With no bookmarks, the default name is kept unchanged and only the cursor moves.
        if (bookmarks.size() == 0) {
            moveCursorToEnd(input);
            return;
        }

        int index = 1;
        boolean found = true;

        // Each pass compares every title with the field's current text. A match puts defaultName
        // plus index into the field, raises index and restarts the scan. With default D and titles
        // "D" and "D1": pass one matches "D" and sets "D1"; pass two matches "D1" and sets "D2";
        // pass three finds nothing and stops.
        while (found) {
            found = false;

            for (int i = 0; i < bookmarks.size(); i++) {
                if (bookmarks.get(i).getTitle().equals(input.getText().toString())) {
                    name = defaultName + index;
                    input.setText(defaultName + index);
                    found = true;
                    index++;
                    break;
                } else {
                    // A non-matching entry writes name back into the field. Name always holds the
                    // latest candidate, so the text does not change.
                    input.setText(name);
                }
            }
        }

        moveCursorToEnd(input);
    }

    final void saveBookmark(ValidatorEditText input, List<BookMarkBean> bookmarks, Context context) {
        String titleStr = input.getText().toString();

        BookMarkManager manager = BookMarkManager.getInstance(this.context);

        // If either check rejects the title, the method returns without adding or notifying; the
        // click listener still dismisses the dialog afterwards.
        if (manager.checkEmptyTitle(titleStr, context)) return;

        if (!manager.isTitleUnique(titleStr, input, bookmarks, context)) return;

        manager.addBookMark(input.getText().toString());

        // callback is assigned after the super constructor. This call only happens on a button
        // click, by which time it is set.
        callback.notifyDismissed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bookmark_name;
    }

    /**
     * Returns without doing anything when nameInput is null. Otherwise it makes the field
     * focusable in touch mode, focuses it and asks the input method to show the keyboard.
     */
    public void showKeyboard() {
        if (nameInput != null) {
            nameInput.setFocusable(true);
            nameInput.setFocusableInTouchMode(true);
            nameInput.requestFocus();

            InputMethodManager imm =
                    (InputMethodManager) nameInput.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(nameInput, 0);
        }
    }
}
