/*
 * Answers connectivity questions from the active NetworkInfo, which getActiveNetworkInfo fetches
 * afresh from ConnectivityManager on each call. A missing network, or any exception while asking,
 * yields null. Each query method reports null as not connected or TYPE_NONE.
 */
package com.renmenia.browser.dialog.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类，获取网络状态、判断网络连接
 */
public class NetworkUtils {

    private static NetworkUtils sInstance;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * Created on first use and shared afterwards; the class holds no state.
     */
    public static NetworkUtils getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkUtils();
        }
        return sInstance;
    }

    /**
     * 判断网络是否连接
     */
    public boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        return activeNetwork != null && activeNetwork.isAvailable();
    }

    /**
     * 判断Wifi是否连接
     */
    public boolean isWifiConnected(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        return activeNetwork != null && ConnectivityManager.TYPE_WIFI == activeNetwork.getType();
    }

    private NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // 获取网络状态
            info = connectivity.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 获取网络类型
     */
    public int getNetworkType(Context context) {
        int connected = TYPE_NONE;
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        if (activeNetwork != null) {
            // Wi-Fi gives TYPE_WIFI and mobile gives TYPE_MOBILE. The second test keeps the first
            // result unless the type is mobile, so any other type stays TYPE_NONE.
            connected = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI
                    : TYPE_NONE;
            connected = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE
                    : connected;
        }
        return connected;
    }

}
