/*
 * Listens for connectivity broadcasts through a NetworkChangeReceiver registered on the
 * application context. It compares the current network type with the last type saved in AppPrefs
 * to report whether the network changed to an available one.
 */
package com.renmenia.browser.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkChangeMonitor {

    private Context appContext;

    private IntentFilter intentFilter;

    private NetworkChangeReceiver receiver;

    private static NetworkChangeMonitor instance;

    public NetworkChangeMonitor(Context context) {
        super();
        // Keeps the application context, so register and unregister use the same long-lived
        // context and no Activity is held.
        this.appContext = context.getApplicationContext();
        // 实例化过滤器并设置要过滤的广播
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.receiver = new NetworkChangeReceiver();
    }

    public static NetworkChangeMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkChangeMonitor(context);
        }
        return instance;
    }

    public void register() {
        // 注册广播
        appContext.registerReceiver(this.receiver, this.intentFilter);
    }

    /**
     * unregisterReceiver throws when the receiver is not registered; the exception is caught and
     * printed.
     */
    public void unregister() {
        try {
            if (receiver != null) {
                appContext.unregisterReceiver(this.receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果网络发生变化，是否为可用状态
     */
    public boolean isNetworkChangedAndAvailable() {
        // A different type is saved back, so a second call with no further change returns false.
        // Example: saved 1 (Wi-Fi) and now 2 (mobile) stores 2 and returns whether the mobile
        // network is available.
        int currentNetType = NetworkUtils.getInstance().getNetworkType(appContext);
        boolean ret = isSameNetworkType(currentNetType);
        return ret ? false : isNetworkAvailable(appContext);
    }

    private boolean isSameNetworkType(int currentNetType) {
        // 与缓存中保存的网络类型比较，不同时更新缓存
        boolean ret = false;
        int saveNetType = AppPrefs.getNoRecoveryInt("key_network_change");
        if (currentNetType == saveNetType) {
            ret = true;
        } else {
            AppPrefs.setNoRecoveryInt("key_network_change", currentNetType);
        }
        return ret;
    }

    private boolean isNetworkAvailable(Context mContext) {
        final boolean available = NetworkUtils.getInstance().isNetworkAvailable(mContext);
        return available;
    }
}
