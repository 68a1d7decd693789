/*
 * Callback interface that takes a network type as an int.
 */
package com.renmenia.browser.utils;

public interface NetworkTypeListener {

    void onNetworkChanged(int type);
}
