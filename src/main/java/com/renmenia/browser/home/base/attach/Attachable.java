/*
 * Callback through which a view receives its presenter.
 */
package com.renmenia.browser.home.base.attach;

public interface Attachable<T> {
    void attach(T present);
}
