package com.renmenia.browser.dialog;

/**
 * Receives four text values, in the order SelectionClickListener passes them.
 */
public interface OnSelectedListener {
    public void onSelected(String preferSelection, String rememberSelection, String ipAddress,String physicalAddr);
}
