/*
 * Acts on the item picked in the long-press menu, with the pressed link, image address, phone
 * number or mail address as extra. It opens the extra through the web view's enter callback,
 * copies it, queues an image download, or hands it to the dialer or a mail app, reading the web
 * view's context only at the click.
 */
package com.renmenia.browser.home.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.download.DownloadController;
import com.renmenia.browser.popup.TouchMenuCallback;

/**
 * Carries out the item chosen in the web view's long-press menu.
 */
class WebViewMenuListener implements TouchMenuCallback {
    /**
     * Built in JJWebView's constructor before its context and presenter are set; they are read
     * only when an item is chosen.
     */
    final JJWebView webView;

    WebViewMenuListener(JJWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onMenuItemClick(int itemId, String extra) {
        // Item ids are the string resources used as labels; an id that matches no case does
        // nothing.
        switch (itemId) {
            case R.string.popoup_menu_open:
                webView.enterCallback.openUrl(extra);
                break;
            case R.string.popoup_menu_openurl:
                webView.enterCallback.addTab(extra, false);
                break;
            case R.string.popoup_menu_openurl_background:
                webView.enterCallback.openInBackgroundTab(extra, false);
                break;
            case R.string.popoup_menu_copy_link:
            // Copying a link and copying a number or address share this branch, putting the extra
            // on the clipboard as plain text with no label.
            case R.string.popoup_menu_copy:
                ClipboardManager clipboard = (ClipboardManager) webView.context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, extra));
                break;
            case R.string.popoup_menu_save_image:
                DownloadController.getInstance().enqueueImageDownload(extra);
                break;
            case R.string.popoup_menu_phone:
                // ACTION_DIAL with a tel: address opens the dialer with the number filled in; it
                // does not place the call.
                webView.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(WebView.SCHEME_TEL + extra)));
                break;
            case R.string.popoup_menu_email:
                webView.context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(WebView.SCHEME_MAILTO + extra)));
                break;
        }
    }
}
