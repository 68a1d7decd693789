/*
 * EditText for the address bar. It feeds its focus and text changes into UrlBarStateManager and
 * turns submitted text into a page load. Focus changes set NORMAL, HIGHLIGHTED or EDIT_EMPTY, and
 * edits pass through UrlInputTextWatcher, which schedules delayed messages on this view's handler.
 * Submitting runs search: isSearchable hides the keyboard and posts a focus drop, then checks the
 * text. The text is then saved to history unless incognito is set, converted by UrlUtils and
 * loaded. Text equal to the current page title is rejected.
 */
package com.renmenia.browser.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.search.SearchSuggestionPanel;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.UrlUtils;

/**
 * 地址输入栏
 *
 */
public class UrlInputView extends AppCompatEditText {
    /**
     * These match the message codes 0 and 1 that UrlInputTextWatcher passes to postDelayedMessage.
     */
    private static final int NAV_NONE = 0;
    private static final int CLEAR_HINT = 1;

    private static final int SEARCH_DELAY_MS = 700;

    private Context context;
    /**
     * Receives the delayed messages scheduled by postDelayedMessage.
     */
    private Handler handler = new UrlInputHandler(this);
    private TextView.OnEditorActionListener editorActionListener = new UrlInputEditorListener(this);
    private TextWatcher textWatcher = new UrlInputTextWatcher(this);

    private InputMethodManager inputMethodManager;

    public UrlInputView(Context paramContext) {
        super(paramContext);

        init(paramContext);
    }

    public UrlInputView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);

        init(paramContext);
    }

    public UrlInputView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);

        init(paramContext);
    }

    /**
     * Hands non-empty text to the suggestion panel's search. Empty text does nothing.
     */
    final void saveSearchHistory() {
        String text = getText().toString();
        if (!TextUtils.isEmpty(text)) {
            SearchSuggestionPanel.getInstance().search(text.toString());
        }
    }

    /**
     * Shows the panel's history only while the input is empty.
     */
    final void resetHistoryIfEmpty() {
        if (TextUtils.isEmpty(getText().toString())) {
            SearchSuggestionPanel.getInstance().showHistory();
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        this.context = context;
        this.inputMethodManager = getInputMethodManager(context);

        // Focusing a field that holds text selects all of it, which onFocusChanged reads as
        // HIGHLIGHTED.
        setSelectAllOnFocus(true);

        setOnEditorActionListener(editorActionListener);
        addTextChangedListener(textWatcher);
    }


    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // hasSelection is checked after the super call, where select-all-on-focus applies.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            setOperationStatus(EOperationStatus.NORMAL);
        } else {
            // Focus with existing text gives HIGHLIGHTED. An empty field has nothing to select and
            // gives EDIT_EMPTY.
            if (hasSelection()) {
                setOperationStatus(EOperationStatus.HIGHLIGHTED);
            } else {
                setOperationStatus(EOperationStatus.EDIT_EMPTY);
                // The empty bar offers the whole history again, whatever the panel showed last.
                resetHistoryIfEmpty();
            }
        }
    }

    private InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The flag is ignored. Enter always searches the trimmed text and saves it.
     */
    protected boolean onEnterSearch(boolean paramBoolean) {
        return search(getSearchText(), true);
    }


    void postDelayedMessage(int paramInt) {
        // Removing pending messages with the same code first means only the last edit in a 700 ms
        // window is delivered. For example, typing three letters 200 ms apart sends one message
        // 700 ms after the last letter.
        handler.removeMessages(paramInt);

        Message message = handler.obtainMessage();
        message.what = paramInt;
        // The 700 ms delay equals SEARCH_DELAY_MS.
        handler.sendMessageDelayed(message, 700L);
    }


    public void setOperationStatus(EOperationStatus paramEOperationStatus) {
        // Going through the manager means EDIT is dropped while the status is already EDIT.
        UrlBarStateManager.getInstance().setStatus(paramEOperationStatus);
    }


    final void updateStatusForText(String paramString) {
        UrlBarStateManager.getInstance().onTextChanged(paramString);
    }


    public boolean isBlankText(String paramString) {
        // For example, "  " is blank, while "" and " a" are not.
        return (!TextUtils.isEmpty(paramString)) && (TextUtils.isEmpty(paramString.replace(" ", "")));
    }


    public void clearText() {
        setText("");
    }


    /**
     * The keyboard is requested only when focus was granted. The method returns whether it was.
     */
    public boolean requestFocusAndShowKeyboard() {
        boolean bool = requestFocus();
        if (bool) {
            inputMethodManager.showSoftInput(this, 0);
        }
        return bool;
    }

    /**
     * False (cancel) submits nothing: the focus drops as after a search, and the bar shows the
     * page again.
     */
    public boolean onSearchAction(boolean paramBoolean) {
        if (!paramBoolean) {
            hideKeyboard();
            postDelayed(new ClearFocusTask(this), 20L);
            return false;
        }
        return search(getSearchText(), true);
    }

    /**
     * bool chooses whether the text is saved. The method returns true whenever the text passes
     * isSearchable, even when UrlUtils yields nothing to load.
     */
    public boolean search(String paramString, boolean bool) {
        if (isSearchable(paramString)) {
            if (bool) {
                saveSearchRecord(paramString);
            }
            String url = UrlUtils.toLoadableUrl(paramString);
            if (!TextUtils.isEmpty(url)) {
                BrowserActivity.loadUrlInHome(url);
            }
            return true;
        }
        return false;
    }


    protected boolean isSearchable(String paramString) {
        // The keyboard hide and the focus drop run before the check, so rejected text also closes
        // the keyboard.
        hideKeyboard();

        postDelayed(new ClearFocusTask(this), 20L);
        // Trimming changes only the local copy. For example, "  news " is compared as "news".
        paramString = paramString.trim();
        // Empty text is rejected, and so is text equal to the current page title.
        return (!TextUtils.isEmpty(paramString)) && (!paramString.equals(UrlBarStateManager.getInstance().getPageInfo().getTitle()));
    }

    public void hideKeyboard() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void dropFocus() {
        clearFocus();
    }


    public void saveSearchRecord(String paramString) {
        if (!TextUtils.isEmpty(paramString)) {
            SearchBean object = new SearchBean();
            object.setText(paramString);
            object.setTimestamp(System.currentTimeMillis());
            // In incognito the record is still built but never written.
            if (!AppPrefs.getBrowserBoolean("incognito")) {
                DaoFactory.getInstance(context).getSearchHistoryDao().insert(object);
            }
        }
    }

    public String getSearchText() {
        // Trimmed here, and isSearchable trims it again.
        return getText().toString().trim();
    }


}
