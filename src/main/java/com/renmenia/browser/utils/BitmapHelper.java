/*
 * Decodes image bytes and files into Bitmaps, mostly in the RGB_565 format, and can recycle a
 * bitmap or write one to disk as PNG. The small and large decode methods first run a bounds-only
 * pass in getScaleOptions. That pass picks a subsampling factor from the image size, the target
 * box and the current screen metrics. The options then go to decodeBitmap for the real decode.
 * Decode failures are printed and returned as a null bitmap rather than thrown.
 */
package com.renmenia.browser.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap工具类。 创建Bitmap，根据尺寸创建Bitmap，释放Bitmap，保存Bitmap。
 * 
 */
public class BitmapHelper {

    private static final String TAG = "LYBitmapHelper";

    /**
     * Target sizes are given for a 1280 by 1920 reference screen, and getScaleOptions scales them
     * to the real screen with these two values.
     */
    private static final int referenceWidth = 1280;

    private static final int referenceHeight = 1920;

    /**
     * Edge of the square target box for large decodes, in pixels on the reference screen.
     */
    private static final int largeSize = 168;

    private static final int smallSize = 78;

    private static final int mediumSize = 78;

    private static final int bannerMaxWidth = 720;

    private static final int bannerMaxHeight = 60;

    private static BitmapHelper instance;

    public static BitmapHelper getInstance() {
        if (instance == null) {
            instance = new BitmapHelper();
        }
        return instance;
    }

    /**
     * If computing the scale options throws, options stay null and decodeBitmap falls back to
     * plain RGB_565 options at full size.
     */
    public Bitmap decodeSmallBitmap(byte[] data) {
        BitmapFactory.Options options = null;
        try {
            options = getScaleOptions(data, smallSize, smallSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeBitmap(data, options);
    }

    public Bitmap decodeSmallBitmapFast(byte[] data) {
        BitmapFactory.Options options = null;
        try {
            options = getScaleOptions(data, smallSize, smallSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeBitmap(data, options);
    }

    public Bitmap decodeLargeBitmap(byte[] data) {
        BitmapFactory.Options options = null;
        try {
            options = getScaleOptions(data, largeSize, largeSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeBitmap(data, options);
    }

    /**
     * Shrinks the box to the real screen with integer division, then keeps the smaller of the
     * width and height ratios so the whole image fits. Example: a 1080 by 1920 screen and the
     * small box give maxWidth 78*1080/1280 = 65 and maxHeight 78. A 400 by 300 image then gives
     * ratios 0.1625 and 0.26, so scale is 0.1625 and inSampleSize is round(6.15) = 6. An image
     * already inside the box keeps scale 1 and sample size 1.
     */
    private BitmapFactory.Options getScaleOptions(byte[] data, int width, int height) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inJustDecodeBounds = true;
        DisplayMetrics metrics = DeviceInfo.getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeidth = metrics.heightPixels;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        float scale = 1;
        int maxWidth = (width * screenWidth) / referenceWidth;
        int maxHeight = (height * screenHeidth) / referenceHeight;
        if (!(outWidth <= maxWidth && outHeight <= maxHeight)) {
            float scaleWidth = (float) maxWidth / outWidth;
            float scaleHeight = (float) maxHeight / outHeight;
            scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
        }
        opts.inSampleSize = Math.round(1 / scale);
        // Must be cleared, or the later decode with these options would again return only bounds.
        opts.inJustDecodeBounds = false;
        DebugLog.debug(TAG, "getScaleOptions outWidth = " + outWidth + " , outHeight = " + outHeight + " , maxWidth = " + maxWidth
                + " , maxHeight = " + maxHeight + " , scale = " + scale + " , screenWidth = " + screenWidth + " , screenHeidth = "
                + screenHeidth + " ,opts.inSampleSize = " + opts.inSampleSize);
        return opts;
    }

    public Bitmap decodeBitmapDefault(byte data[]) {
        return decodeBitmap(data, createRgb565Options());
    }

    /**
     * Null or empty data gives null: an empty array skips decoding, and a null array throws inside
     * the try and is caught.
     */
    public Bitmap decodeBitmap(byte data[], BitmapFactory.Options opts) {
        if (null == opts) {
            opts = createRgb565Options();
        }
        Bitmap bitmap = null;
        try {
            if (0 != data.length) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private BitmapFactory.Options createRgb565Options() {
        BitmapFactory.Options result = new BitmapFactory.Options();
        result.inPreferredConfig = Bitmap.Config.RGB_565;
        return result;
    }

    public Bitmap decodeFileScaled(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        Bitmap result = null;
        // Images within the banner limits decode with the platform default config. Larger ones use
        // RGB_565, which takes half the bytes per pixel of the default ARGB_8888, but neither path
        // subsamples.
        if (outWidth <= bannerMaxWidth && outHeight <= bannerMaxHeight) {
            result = BitmapFactory.decodeFile(filePath);
        } else {
            result = BitmapFactory.decodeFile(filePath, createRgb565Options());
        }
        return result;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Any existing file is deleted first, and the quality value is ignored for lossless PNG. Write
     * errors are only printed, so the returned File may be missing or incomplete.
     */
    public static File saveBitmapAsPng(Bitmap bitmap, String filePath) {
        File image = new File(filePath);
        if (image.exists()) {
            image.delete();
        }
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
