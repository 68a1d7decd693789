/*
 * Gives the app's bottom-anchored dialogs one shared construction and display sequence. The
 * constructor runs initListeners, then inflateContent, then bindViews, so a subclass creates its
 * listener objects before its views are looked up and those listeners attached. Callers then
 * configure the subclass, call build to install the inflated layout and hand over any stored show
 * or cancel listener, and finally call show. Show stretches the window to the display width, pins
 * it to the bottom and runs the full-screen hook.
 */
package com.renmenia.browser.dialog;

import com.renmenia.browser.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.fullscreen.OnFullScreenListener;

/**
 * A base dialog that reacts to full-screen changes and provides
 * a general inflation/initialization lifecycle for dialogs.
 */
public abstract class BaseDialog extends Dialog implements OnFullScreenListener {

    /**
     * Set in init before any hook runs, so every subclass hook can use it for resources and
     * services.
     */
    protected Context context;
    protected View contentView;

    protected DialogInterface.OnShowListener showListener;
    protected DialogInterface.OnCancelListener cancelListener;

    protected DialogListener listener;
    protected DialogListener primaryListener;
    public DialogListener secondaryListener;

    /**
     * Self reference that stays null until build runs; the click listeners in this package dismiss
     * the dialog through it.
     */
    public BaseDialog dialog;

    // ---------------- CONSTRUCTORS ----------------
    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogTheme);
    }

    /**
     * Calls init from inside the constructor, so the three hooks run before any subclass
     * constructor body or subclass field initializer. A hook may rely only on state that it or an
     * earlier hook sets.
     */
    public BaseDialog(Context context, int resId) {
        super(context, resId);
        init(context);
    }

    private void init(Context ctx) {
        this.context = ctx;
        initListeners();
        // The order matters: listeners exist before inflation, and the views exist before
        // bindViews looks them up.
        inflateContent();
        bindViews();
    }

    // Can be overridden
    public void inflateContent() {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the root element of the layout gets no parent layout
        // params; the window size is set later in show.
        contentView = inflater.inflate(getLayoutResId(), null);

        // The margin dimension becomes left and right padding only; top and bottom padding are
        // reset to 0.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.menu_layout_margin);
        contentView.setPadding(margin, 0, margin, 0);
    }

    // ---------------- ABSTRACT METHODS ----------------
    public abstract void initListeners();

    public abstract void bindViews();

    public abstract int getLayoutResId();

    // ---------------- build() ----------------
    public BaseDialog build() {
        // Must run before show. Show and cancel listeners set after this call stay stored in their
        // fields and reach the Dialog only if build is called again.
        setContentView(contentView);
        this.dialog = this;

        // The overrides below only store the listeners; here they are handed to the Dialog.
        if (cancelListener != null) {
            super.setOnCancelListener(cancelListener);
        }
        if (showListener != null) {
            super.setOnShowListener(showListener);
        }

        return dialog;
    }

    // ---------------- OVERRIDES ----------------
    @Override
    public void show() {
        super.show();

        // Width and gravity are set after super.show, and the full-screen hook then runs, so a
        // subclass can restyle for the current mode each time the dialog appears.
        fitWidthToScreen();
        setBottomGravity();
        onFullScreenChanged();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        // Stored only; the Dialog receives it in build.
        this.showListener = listener;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    // ---------------- UTILITY FUNCTIONS ----------------
    /**
     * Aligns the dialog to the bottom of the screen; subclasses may override.
     */
    public void setBottomGravity() {
        // Only the window gravity changes; the width is set separately by fitWidthToScreen.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void fitWidthToScreen() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window width becomes the default display's width in pixels. The horizontal padding
        // from inflateContent then insets the content inside that width.
        p.width = display.getWidth();
        getWindow().setAttributes(p);
    }

    @Override
    public void onFullScreenChanged() {
        // Subclasses override
    }

    public void moveCursorToEnd(EditText editText) {
        Editable editable = editText.getText();
        // Places a collapsed selection at the text length: for "abc" the cursor lands at index 3,
        // after the last character.
        Selection.setSelection(editable, editable.length());
    }

    // True when the string is non-empty and made up of spaces only
    public static boolean isBlank(String s) {
        // null and "" give false because isEmpty is checked first, so replace is never reached on
        // null; "   " gives true; " a " gives false, and so does " \t", since only the space
        // character is removed.
        return !TextUtils.isEmpty(s) && TextUtils.isEmpty(s.replace(" ", ""));
    }
}
