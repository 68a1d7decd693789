/*
 * Callback given the edit-mode state that the fragment switches to.
 */
package com.renmenia.browser.download.view;

public interface EditModeListener {
    void onEditModeChanged(boolean isEditMode);
}
