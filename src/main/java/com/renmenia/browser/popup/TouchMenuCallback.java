package com.renmenia.browser.popup;

/**
 * Told which item of the long-press menu was chosen.
 */
public interface TouchMenuCallback {
    /**
     * @param itemId the item's string resource, which is also its label
     * @param extra  what was pressed: the link, image, phone number or mail address
     */
    void onMenuItemClick(int itemId, String extra);
}
