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

/**
 * A dialog for editing bookmarks.
 */
public class BookmarkEditDialog extends BaseDialog {

     ValidatorEditText nameEditText;

     BookMarkBean bookmark;
     List<BookMarkBean> bookmarks;
    private BookMarkDialogController callback;

    private View.OnClickListener clickListener;

    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * The bookmark list is not loaded here; initListeners loads it.
     */
    public BookmarkEditDialog(Context context, BookMarkBean bookmark,BookMarkDialogController callback) {
        super(context);
        this.bookmark = bookmark;
        this.callback = callback;
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * Fills the input with the name, replacing the user's text, and puts the cursor at its end.
     */
    public void setNameText(String name) {
        nameEditText.setText(name);
        moveCursorToEnd(nameEditText);
    }

    @Override
    public void initListeners() {
        // A snapshot of all bookmarks taken once, when listeners are set up; saveBookmark checks
        // uniqueness against it.
        bookmarks = DaoFactory.getInstance(this.context).getBookmarkDao().getAll();
        clickListener = new BookmarkEditClickListener(this);

    }

    @Override
    public void bindViews() {

        titleView = (TextView) contentView.findViewById(R.id.title);

        nameEditText = (ValidatorEditText) contentView.findViewById(R.id.bookmark_edit_text_input);
        nameEditText.init();

        cancelButton = (TextView) contentView.findViewById(R.id.button_cancel);
        confirmButton = (TextView) contentView.findViewById(R.id.button_confirm);

        // clickListener must already exist, so initListeners has to run before bindViews.
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

    }

    /**
     * Returns early, without closing, on an empty title. When the title changed and is unique, it
     * sets the title on the bean, saves the bean with updateBookMark and notifies the callback. An
     * unchanged or duplicate title just closes the dialog.
     */
    final void saveBookmark(ValidatorEditText input, BookMarkBean bookmarkBean, List<BookMarkBean> bookMarkBeans) {
        String inputName = input.getText().toString();
        BookMarkManager bookMarkManager = BookMarkManager.getInstance(context);
        if(bookMarkManager.checkEmptyTitle(inputName, context))
            return;

        if (bookMarkManager.isTitleChanged(input, bookmarkBean)) {
            if (bookMarkManager.isTitleUnique(inputName, input, bookMarkBeans, context)) {
                bookmarkBean.setTitle(input.getText().toString());
                bookMarkManager.updateBookMark(bookmarkBean,context);
                callback.notifyDismissed();

            }
        }

        dialog.dismiss();

    }

    /**
     * Focuses the edit box and shows the soft keyboard.
     */
    public void showKeyboard() {
        if (nameEditText != null) {
            nameEditText.setFocusable(true);
            nameEditText.setFocusableInTouchMode(true);
            nameEditText.requestFocus();
            InputMethodManager manager = (InputMethodManager) nameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(nameEditText, 0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.create_bookmark_dialog2;
    }
}
