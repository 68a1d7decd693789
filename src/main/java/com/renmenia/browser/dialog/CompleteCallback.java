/*
 * Single-method callback that signals an operation has finished.
 */
package com.renmenia.browser.dialog;

public interface CompleteCallback {
    void onComplete();
}
