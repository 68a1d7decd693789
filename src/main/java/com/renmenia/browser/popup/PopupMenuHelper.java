package com.renmenia.browser.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.webview.JJWebView;

/**
 * The long-press menu of a web view. It keeps the point of the last touch, so the menu opens
 * where the finger is, and a new touch closes a menu that is still open.
 */
public class PopupMenuHelper {
    private JJWebView webView;
    private int touchX;
    private int touchY;
    private PopupWindow popupWindow;

    public PopupMenuHelper(JJWebView webView) {
        this.webView = webView;
    }

    public void handleTouchEvent(JJWebView view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            dismiss();
        }
    }

    /**
     * Shows one row per item at the last touch point; a click hands the item and extra to the
     * callback and closes the menu.
     */
    public void show(int[] items, final String extra, final TouchMenuCallback callback) {
        dismiss();
        LinearLayout menuLayout = new LinearLayout(webView.getContext());
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundResource(R.drawable.popup_menu_bg);
        int itemHeight = webView.getResources().getDimensionPixelSize(R.dimen.popup_menu_item_height);
        int paddingLeft = webView.getResources().getDimensionPixelSize(R.dimen.popup_menu_item_text_padding_left);
        for (final int item : items) {
            TextView itemView = new TextView(webView.getContext());
            itemView.setText(item);
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setPadding(paddingLeft, 0, paddingLeft, 0);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    callback.onMenuItemClick(item, extra);
                }
            });
            menuLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        popupWindow = new PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the menu close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        popupWindow.showAtLocation(webView, Gravity.NO_GRAVITY, location[0] + touchX, location[1] + touchY);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
