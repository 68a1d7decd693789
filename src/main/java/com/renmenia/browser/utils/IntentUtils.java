package com.renmenia.browser.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Intents that hand a local file to another app. Each one may be started from the application
 * context, so each carries FLAG_ACTIVITY_NEW_TASK.
 */
public class IntentUtils {

    private static final String MIME_APK = "application/vnd.android.package-archive";

    private static final String MIME_IMAGE = "image/*";

    private static final String MIME_ANY = "*/*";

    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static Intent getInstallIntent(String apkPath) {
        return buildViewIntent(new File(apkPath), MIME_APK);
    }

    /**
     * ACTION_VIEW with the MIME type of the file's extension (any type when it is unknown); null
     * when there is no file at the path.
     */
    public static Intent getOpenFileIntent(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path));
        return buildViewIntent(new File(path), TextUtils.isEmpty(mimeType) ? MIME_ANY : mimeType);
    }

    /**
     * ACTION_VIEW as an image; null when there is no file at the path.
     */
    public static Intent getImageFileIntent(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        return buildViewIntent(new File(path), MIME_IMAGE);
    }

    /**
     * Decided by the extension of the path or file name, in any case.
     */
    public static boolean isImageFile(String path) {
        String extension = getExtension(path);
        for (String imageExtension : IMAGE_EXTENSIONS) {
            if (imageExtension.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    private static Intent buildViewIntent(File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        return intent;
    }

    private static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf(File.separatorChar) ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
    }
}
