/*
 * Wraps the Universal Image Loader singleton. The first getInstance call initializes it with an
 * unlimited disk cache in the app cache directory. The display and load methods then pass options
 * that cache in memory and on disk and decode in RGB_565, either the shared set or one built per
 * call with a placeholder.
 */
package com.renmenia.browser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderHelper {

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Shared options used by every call that takes no placeholder resource.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    private static ImageLoaderHelper instance;

    private ImageLoaderHelper(Context context) {
        initImageLoader(context);
    }

    /**
     * Builds new options on each call, showing resId while the image loads.
     */
    public DisplayImageOptions buildDisplayOptions(final int resId) {
        final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(resId).build();
        return displayOptions;
    }

    /**
     * Only the first context is used; later calls return the existing helper and ignore their
     * argument.
     */
    public static ImageLoaderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderHelper(context);
        }
        return instance;
    }

    public void initImageLoader(Context context) {
        // The loader must be initialized before displayImage or loadImage is used, and the
        // constructor does this.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).diskCache(new UnlimitedDiskCache(context.getCacheDir(), null)).build();
        imageLoader.init(config);
    }

    /**
     * Exceptions from the loader are printed and swallowed.
     */
    public void displayImage(String uri, ImageView imageView) {
        try {
            imageLoader.displayImage(uri, imageView, getDisplayOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayImageWithOptions(String imageUri, ImageView imageView, int resId) {
        try {
            DisplayImageOptions displayOptions = buildDisplayOptions(resId);
            imageLoader.displayImage(imageUri, imageView, displayOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayImageWithListener(String uri, ImageView imageView, ImageLoadingListener listener) {
        try {
            imageLoader.displayImage(uri, imageView, getDisplayOptions(), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the display methods, this does not catch exceptions; the null ImageSize leaves the
     * target size to the loader.
     */
    public void loadImage(String imageUri, ImageLoadingListener listener) {
        imageLoader.loadImage(imageUri, (ImageSize) null, getDisplayOptions(), listener);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }

}
