/*
 * File and asset helpers: builds a cache path under external storage, hex-encodes a digest of file
 * contents, and reads assets from the AssetManager as bytes, text or a downscaled Bitmap.
 * readAssetBytes is the shared reader, and asset failures come back as null results rather than
 * exceptions.
 */
package com.renmenia.browser.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.renmenia.browser.home.BrowserApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class FileHelper {

    private static final char HEX_DIGITS[] = {};

    private static final String PNG_EXTENSION = ".png";

    private static String cachePath;

    private static List<File> fileList = new ArrayList<File>();

    private static String bannerPath;

    /**
     * Returns a fresh builder ending in a separator, such as external/Android/data/package/cache/,
     * so each caller can append its own subfolder.
     */
    private static StringBuilder buildCachePathBuilder() {
        final StringBuilder stringBuilder = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append("/Android/data/").append(BrowserApplication.getInstance().getPackageName()).append(File.separator)
                .append("cache").append(File.separator);
        return stringBuilder;
    }

    /**
     * Built on first use and cached; later calls return the stored string even if the storage
     * location changes.
     */
    private static String getBannerPath() {
        if (TextUtils.isEmpty(bannerPath)) {
            bannerPath = buildCachePathBuilder().append("banner").toString();
        }
        return bannerPath;
    }

    /**
     * Returns the digest of the file's content as hex text, or null if it fails.
     * 
     * @param filePath pointed file absolute path
     * @return hex text of the digest
     */
    public static String fileDigest(String filePath) {
        String value = null;
        try (InputStream is = new FileInputStream(filePath)) {
            byte[] buffer = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("");
            int numRead = 0;
            // Reads in 1 KB chunks until read returns -1 or 0, and feeds only the bytes actually
            // read into the digest.
            while ((numRead = is.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, numRead);
            }
            byte[] digest = messageDigest.digest();
            value = toHex(digest);

        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Writes two characters per byte, high nibble first. Masking with 0xf0 before the unsigned
     * shift keeps negative bytes in range, so the byte 0xA7 (-89) gives indexes 10 and 7 into
     * HEX_DIGITS.
     */
    public static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0xf]);
        }
        return sb.toString();
    }

    public static Bitmap loadBitmapFromAsset(String assetPath) {
        Bitmap bitmap = null;
        ByteArrayOutputStream output = readAssetBytes(assetPath);
        if (null != output) {
            byte[] result = output.toByteArray();
            // Uses the large decode, so assets are subsampled to fit the screen-scaled large box.
            bitmap = BitmapHelper.getInstance().decodeLargeBitmap(result);
        }
        return bitmap;
    }

    public static String readAssetText(String path) {
        String result = null;

        try {
            ByteArrayOutputStream output = readAssetBytes(path);
            if (null != output) {
                byte[] content = output.toByteArray();
                // Decodes with the platform default charset, not a fixed one.
                result = new String(content, Charset.defaultCharset());
            }
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Returns null only if opening the asset throws; a read error after that returns the bytes
     * read so far. The stream is closed in finally, and errors from close are ignored.
     */
    private static ByteArrayOutputStream readAssetBytes(String path) {
        InputStream bis = null;
        ByteArrayOutputStream output = null;
        try {
            bis = BrowserApplication.getInstance().getResources().getAssets().open(path);
            int iAvail = 0;
            byte[] data = new byte[1024];
            output = new ByteArrayOutputStream();
            while (-1 != (iAvail = bis.read(data))) {
                output.write(data, 0, iAvail);
            }
        } catch (Exception ex) {
        } finally {
            if (null != bis) {
                try {
                    bis.close();
                } catch (Exception e) {
                }
            }
        }
        return output;
    }
}
