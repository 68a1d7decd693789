package com.renmenia.browser.home.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.download.DownloadController;

/**
 * Downloads started by the page. Content that is not an attachment and that another app can open
 * asks first whether to open it there or save it; everything else goes straight to the download
 * dialog.
 */
public class WebViewDownloadListener implements DownloadListener {
    /**
     * Built in JJWebView's constructor before its context is set, so the context is read only when
     * a download starts.
     */
    final JJWebView webView;

    WebViewDownloadListener(JJWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (contentDisposition == null || !contentDisposition.regionMatches(true, 0, "attachment", 0, 10)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), mimetype);
            ResolveInfo info = webView.context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // An app other than this browser must open it; this browser would only download it again.
            if (info != null && !webView.context.getPackageName().equals(info.activityInfo.packageName)) {
                DialogManager.showOpenOrSaveDialog(webView.context, new ExternalLinkDialogListener(this, url, intent),
                        new PromptDialogListener(this, url, contentDisposition, mimetype));
                return;
            }
        }
        showPrompt(url, contentDisposition, mimetype);
    }

    /**
     * Opens the content in the other app; if that app has gone, it is downloaded instead.
     */
    void handleIntent(String url, Intent intent) {
        try {
            webView.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showPrompt(url, null, intent.getType());
        }
    }

    void showPrompt(String url, String contentDisposition, String mimeType) {
        DownloadController.getInstance().showDownloadDialog(webView.context, url, contentDisposition, mimeType);
    }
}
