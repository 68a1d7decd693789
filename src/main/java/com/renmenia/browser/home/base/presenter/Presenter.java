/*
 * Base presenter contract with one change notification.
 */
package com.renmenia.browser.home.base.presenter;

public interface Presenter {
    void notifyChanged();
}
