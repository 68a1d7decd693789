package com.renmenia.browser.home.enter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * One file upload for a page: it starts the file picker (request 202) or, when the page asks for a
 * camera capture, the camera (request 205), and hands the chosen file to the page's callback.
 * TabManager creates one per request and passes the activity results back. The callback is
 * answered exactly once, with null when the user cancels.
 */
public class FileChooser {
    /**
     * The request codes TabManager.onActivityResult routes here.
     */
    private static final int REQUEST_FILE_PICKER = 202;
    private static final int REQUEST_CAMERA_IMAGE = 205;

    private static final String ANY_TYPE = "*/*";
    private static final String CAPTURE_CAMERA = "camera";

    private final TabManager tabManager;
    /**
     * Only one of the three is set: the callback form depends on the WebView version that asked.
     */
    private ValueCallback<Uri> uriCallback;
    private ValueCallback<String[]> pathsCallback;
    private ValueCallback<Uri[]> urisCallback;
    /**
     * Where the camera writes its picture; a row in the media store made before the camera starts.
     */
    private Uri cameraUri;

    public FileChooser(TabManager tabManager) {
        this.tabManager = tabManager;
    }

    /**
     * openFileChooser of older WebViews: capture "camera" takes a picture, anything else picks a
     * file of acceptType.
     */
    public void showChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uriCallback = uploadMsg;
        if (!start(acceptType, CAPTURE_CAMERA.equals(capture))) {
            deliver(null);
        }
    }

    public void showChooserWithAccept(ValueCallback<String[]> uploadMsg, String acceptType, boolean capture) {
        pathsCallback = uploadMsg;
        if (!start(acceptType, capture)) {
            deliver(null);
        }
    }

    /**
     * onShowFileChooser of newer WebViews. Returns false, leaving the callback unanswered as the
     * WebView expects, when no activity can pick or take a file.
     */
    public boolean handleShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams params) {
        String[] acceptTypes = params.getAcceptTypes();
        String acceptType = (acceptTypes != null && acceptTypes.length > 0) ? acceptTypes[0] : null;
        urisCallback = uploadMsg;
        if (!start(acceptType, params.isCaptureEnabled())) {
            urisCallback = null;
            return false;
        }
        return true;
    }

    public boolean isFinished() {
        return uriCallback == null && pathsCallback == null && urisCallback == null;
    }

    /**
     * Result of the file picker (request 202).
     */
    public void handleResult(int resultCode, Intent intent) {
        Uri result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            result = intent.getData();
        }
        deliver(result);
    }

    /**
     * Result of the camera (request 205). The picture is in cameraUri; on cancel that empty row is
     * removed again.
     */
    public void handleCameraResult(int resultCode, Intent intent) {
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            result = (intent != null && intent.getData() != null) ? intent.getData() : cameraUri;
        } else if (cameraUri != null) {
            tabManager.getActivity().getContentResolver().delete(cameraUri, null, null);
        }
        cameraUri = null;
        deliver(result);
    }

    private boolean start(String acceptType, boolean capture) {
        Activity activity = tabManager.getActivity();
        try {
            if (capture) {
                cameraUri = activity.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                activity.startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(TextUtils.isEmpty(acceptType) ? ANY_TYPE : acceptType);
                activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_PICKER);
            }
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            // No app to pick or take a file, or no storage permission for the camera's picture.
            if (cameraUri != null) {
                activity.getContentResolver().delete(cameraUri, null, null);
            }
            cameraUri = null;
            return false;
        }
    }

    private void deliver(Uri result) {
        if (uriCallback != null) {
            uriCallback.onReceiveValue(result);
        }
        if (pathsCallback != null) {
            pathsCallback.onReceiveValue(result == null ? null : new String[] { result.toString() });
        }
        if (urisCallback != null) {
            urisCallback.onReceiveValue(result == null ? null : new Uri[] { result });
        }
        uriCallback = null;
        pathsCallback = null;
        urisCallback = null;
    }
}
