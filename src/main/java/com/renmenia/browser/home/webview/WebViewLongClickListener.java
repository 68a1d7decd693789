package com.renmenia.browser.home.webview;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.renmenia.browser.R;

/**
 * Long press on the page: a link, an image, a phone number or a mail address opens the long-press
 * menu with the items for it. Anything else is left to the web view.
 */
class WebViewLongClickListener implements View.OnLongClickListener {
    final JJWebView webView;

    WebViewLongClickListener(JJWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = webView.getHitTestResult();
        if (TextUtils.isEmpty(result.getExtra())) {
            return false;
        }
        int[] items;
        switch (result.getType()) {
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                items = new int[] {R.string.popoup_menu_open, R.string.popoup_menu_openurl,
                        R.string.popoup_menu_openurl_background, R.string.popoup_menu_copy_link};
                break;
            case WebView.HitTestResult.IMAGE_TYPE:
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                items = new int[] {R.string.popoup_menu_save_image};
                break;
            case WebView.HitTestResult.PHONE_TYPE:
                items = new int[] {R.string.popoup_menu_phone, R.string.popoup_menu_copy};
                break;
            case WebView.HitTestResult.EMAIL_TYPE:
                items = new int[] {R.string.popoup_menu_email, R.string.popoup_menu_copy};
                break;
            default:
                return false;
        }
        webView.getPopupMenuHepler().show(items, result.getExtra(), webView.menuCallback);
        return true;
    }
}
