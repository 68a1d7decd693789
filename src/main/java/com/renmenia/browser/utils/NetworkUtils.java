/*
 * Reads the active network from ConnectivityManager and reports whether it is available, whether
 * it is Wi-Fi, and a coarse type code. Each query asks the system again, and nothing is cached.
 */
package com.renmenia.browser.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static NetworkUtils instance;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null && networkInfo.isAvailable()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    public boolean isWifi(Context mContext) {
        boolean isWifi = false;
        NetworkInfo activeNetwork = getActiveNetworkInfo(mContext);
        if (activeNetwork != null) {
            isWifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return isWifi;
    }

    /**
     * Null when there is no active network or the service call throws, so each caller checks for
     * null.
     */
    private NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo networkInfo = null;
        try {
            networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkInfo;
    }

    /**
     * @return 0: no network, 1: wifi, 2: mobile
     */
    public int getNetworkType(Context context) {
        // Any active type other than Wi-Fi or mobile, such as Ethernet, also stays 0.
        // ImageModeManager and NetworkChangeMonitor compare against these codes.
        int netType = 0;
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null) {
            netType = 0;
            boolean wifi = networkInfo.getType() == (ConnectivityManager.TYPE_WIFI);
            if (wifi) {
                netType = 1;
            }
            boolean mobile = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            if (mobile) {
                netType = 2;
            }
        }
        return netType;
    }
}
