package com.renmenia.browser.home.view;

/**
 * Different operation status.
 */
public enum EOperationStatus
{
    /**
     * Normal status, nothing happened.
     */
    NORMAL,

    /**
     * Title and url will be highlighted.
     */
    HIGHLIGHTED,

    /**
     * Input view is in editting status, but no words yet.
     */
    EDIT_EMPTY,

    /**
     * Input view is in editting status.
     */
    EDIT,

    /**
     * Page in onload status.
     */
    ON_LOAD;
}
