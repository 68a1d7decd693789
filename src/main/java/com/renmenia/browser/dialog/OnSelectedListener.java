package com.renmenia.browser.dialog;

/**
 * Receives the host and realm the dialog asked for and the user name and password typed in.
 */
public interface OnSelectedListener {
    public void onSelected(String host, String realm, String username, String password);
}
