package com.renmenia.browser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.a.a.a.c;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.g;
import com.nostra13.universalimageloader.core.j;
import com.nostra13.universalimageloader.core.l;
import com.nostra13.universalimageloader.core.d.a_2;

public class ImageLoaderHelper {

    private g imageLoader = g.a();

    private d_2 displayOptions = new f().b(true).c(true).a(Bitmap.Config.RGB_565).d();

    private static ImageLoaderHelper instance;

    private ImageLoaderHelper(Context context) {
        initImageLoader(context);
    }

    public d_2 buildDisplayOptions(final int resId) {
        final d_2 displayOptions = new f().b(true).c(true).a(Bitmap.Config.RGB_565).a(resId).d();
        return displayOptions;
    }

    public static ImageLoaderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderHelper(context);
        }
        return instance;
    }

    public void initImageLoader(Context context) {
        j config = new l(context).a(new c(context.getCacheDir(), null)).c();
        imageLoader.a(config);
    }

    public void displayImage(String uri, ImageView imageView) {
        try {
            imageLoader.a(uri, imageView, getDisplayOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayImageWithOptions(String imageUri, ImageView imageView, int resId) {
        try {
            d_2 displayOptions = buildDisplayOptions(resId);
            imageLoader.a(imageUri, imageView, displayOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayImageWithListener(String uri, ImageView imageView, a_2 listener) {
        try {
            imageLoader.a(uri, imageView, getDisplayOptions(), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImage(String imageUri, a_2 listener) {
        imageLoader.a(imageUri, (com.nostra13.universalimageloader.core.assist.c) null, getDisplayOptions(), listener);
    }

    public g getImageLoader() {
        return imageLoader;
    }

    public d_2 getDisplayOptions() {
        return displayOptions;
    }

}
