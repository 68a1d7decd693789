/*
 * Creates, configures, shows and dismisses the browser's dialogs through static methods, keeping
 * the most recent instance of several kinds in static fields. Most show methods build a new dialog
 * in the same order: construct, set the title and message, set the primary and secondary buttons,
 * build, then show. The new dialog replaces the earlier reference in its field, and the matching
 * dismiss method closes it only while it is showing. JavaScript alert, confirm and prompt dialogs
 * go onto DialogStack instead of fields, and dismissJsDialogs closes them.
 */
package com.renmenia.browser.dialog;

import com.renmenia.browser.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.renmenia.browser.dialog.core.BrowserSettings;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.dialog.core.DialogStack;
import com.renmenia.browser.dialog.core.FontSizeAdapter;
import com.renmenia.browser.dialog.core.GeoPermissionDialog;
import com.renmenia.browser.dialog.core.SearchEngineAdapter;

/**
 * Static helpers that create, show and dismiss the application's dialogs.
 */
public class DialogManager {

    // Most recently created instance of each dialog
    private static ListDialog searchEngineDialog;
    private static ListDialog fontSizeDialog;
    private static GenericDialog clearDataDialog;
    private static GenericDialog deleteSelectedDialog;
    private static CheckBoxDialog exitDialog;
    private static GenericDialog resetSettingsDialog;
    private static GenericDialog clearHistoryDialog;
    private static GenericDialog deleteHistoryDialog;
    private static GenericDialog openOrSaveDialog;
    private static GenericDialog mobileDataDialog;
    private static GenericDialog downloadCompleteDialog;
    private static GenericDialog upgradeDialog;
    private static GenericDialog duplicateBookmarkDialog;
    private static GenericDialog clearSavedPagesDialog;
    private static GenericDialog deleteItemsDialog;
    private static GenericDialog savedPageLostDialog;
    private static GenericDialog deleteRecordsDialog;
    private static CheckBoxDialog deleteDownloadDialog;
    private static CheckBoxDialog clearDownloadsDialog;
    private static GenericDialog changeExtensionDialog;

    // ====================================================================
    // CHECKBOX DIALOG FRAGMENT
    // ====================================================================

    public static void showExitDialog(final FragmentActivity context,
            DialogListener listener) {
        // Uses a dialog fragment instead of a CheckBoxDialog. newInstance receives the title and
        // checkbox description resources, the value true, the cancel and exit label resources and
        // the caller's listener.
        CheckBoxDialogFragment dialog = CheckBoxDialogFragment.newInstance(
            R.string.quit_clear_record_dialog_title,
            R.string.quit_clear_record_checkbox_description,
            true,
            R.string.dialog_cancel,
            R.string.dialog_exit,
            listener
        );
        dialog.show(context);
    }

    public static void dismissExitDialog() {
        // The null check covers a dialog never created, or one cleared by
        // clearAllDialogReferences; dismiss is called only while the dialog is showing. The other
        // dismiss helpers follow the same pattern.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    // ====================================================================
    // LIST DIALOGS
    // ====================================================================

    public static void showSearchEngineDialog(Context context, DialogListener listener) {
        // Each call makes a fresh ListDialog and overwrites the field. An earlier one still on
        // screen can then no longer be reached through the field or its dismiss helper.
        searchEngineDialog = new ListDialog(context);
        searchEngineDialog.setAdapter(new SearchEngineAdapter(context));
        searchEngineDialog.setTitle(R.string.setting_search_engine);
        // Only the positive button gets a caller listener.
        searchEngineDialog.setPositiveButton(R.string.confirm, listener);
        // Preselects the row at the stored search engine index, so the adapter's row order must
        // match that stored index.
        searchEngineDialog.setSelectedPosition(BrowserSettings.getSearchEngineIndex());
        // build installs the inflated layout and sets the self reference that click listeners use;
        // show must come after it.
        searchEngineDialog.build();
        searchEngineDialog.show();
    }

    public static void dismissSearchEngineDialog() {
        if (searchEngineDialog != null && searchEngineDialog.isShowing()) {
            searchEngineDialog.dismiss();
        }
    }

    public static void showFontSizeDialog(Context context, DialogListener listener) {
        fontSizeDialog = new ListDialog(context);
        fontSizeDialog.setAdapter(new FontSizeAdapter(context));
        fontSizeDialog.setTitle(R.string.setting_font_size);
        fontSizeDialog.setPositiveButton(R.string.confirm, listener);
        // Same steps as the search engine dialog, but with the font size adapter and the stored
        // font size index as the starting selection.
        fontSizeDialog.setSelectedPosition(BrowserSettings.getFontSizeIndex());
        fontSizeDialog.build();
        fontSizeDialog.show();
    }

    public static void dismissFontSizeDialog() {
        if (fontSizeDialog != null && fontSizeDialog.isShowing()) {
            fontSizeDialog.dismiss();
        }
    }

    // ====================================================================
    // GENERIC PROMPT DIALOGS
    // ====================================================================

    public static void showClearDataDialog(Context context, DialogListener listener) {
        clearDataDialog = new GenericDialog(context);
        clearDataDialog.setTitle(R.string.clear_data_title);
        clearDataDialog.setMessage(R.string.clear_data_dialog_msg);
        // The primary button gets the cancel label and a null listener. The caller's listener is
        // passed only with the secondary, clear-up label.
        clearDataDialog.setPrimaryButton(R.string.dialog_cancel, null);
        clearDataDialog.setSecondaryButton(R.string.dialog_clear_up, listener);
        clearDataDialog.build();
        clearDataDialog.show();
    }

    public static void dismissClearDataDialog() {
        if (clearDataDialog != null && clearDataDialog.isShowing()) {
            clearDataDialog.dismiss();
        }
    }

    public static void showResetSettingsDialog(Context context, DialogListener listener) {
        resetSettingsDialog = new GenericDialog(context);
        resetSettingsDialog.setTitle(R.string.reset_default_setting);
        resetSettingsDialog.setMessage(R.string.reset_default_setting_dialog_msg);
        // Same cancel-first layout as the clear data prompt. The caller's listener is passed only
        // with the reset confirmation label.
        resetSettingsDialog.setPrimaryButton(R.string.dialog_cancel, null);
        resetSettingsDialog.setSecondaryButton(R.string.reset_default_setting_ensure, listener);
        resetSettingsDialog.build();
        resetSettingsDialog.show();
    }

    public static void dismissResetSettingsDialog() {
        if (resetSettingsDialog != null && resetSettingsDialog.isShowing()) {
            resetSettingsDialog.dismiss();
        }
    }

    public static void showDeleteSelectedDialog(Context context, DialogListener listener, boolean withFolders) {
        deleteSelectedDialog = new GenericDialog(context);
        deleteSelectedDialog.setTitle(R.string.dialog_delete_seleted);

        int messageResId = 0;

        // withFolders chooses between two message resources. The initial 0 is always replaced.
        if (withFolders) {
            messageResId = R.string.dialog_delete_folder;
        } else {
            messageResId = R.string.dialog_delete_choose_message;
        }

        deleteSelectedDialog.setMessage(messageResId);
        deleteSelectedDialog.setPrimaryButton(R.string.dialog_cancel, null);
        deleteSelectedDialog.setSecondaryButton(R.string.dialog_delete, listener);
        deleteSelectedDialog.build();
        deleteSelectedDialog.show();
    }

    public static void dismissDeleteSelectedDialog() {
        if (deleteSelectedDialog != null && deleteSelectedDialog.isShowing()) {
            deleteSelectedDialog.dismiss();
        }
    }

    public static void showClearHistoryDialog(Context context, DialogListener listener) {
        clearHistoryDialog = new GenericDialog(context);
        clearHistoryDialog.setTitle(R.string.dialog_empty_title);
        clearHistoryDialog.setMessage(R.string.dialog_empty_history_msg);
        clearHistoryDialog.setPrimaryButton(R.string.dialog_cancel, null);
        // The secondary label reuses the title string dialog_empty_title.
        clearHistoryDialog.setSecondaryButton(R.string.dialog_empty_title, listener);
        clearHistoryDialog.build();
        clearHistoryDialog.show();
    }

    /**
     * deleteHistoryDialog has no dismiss helper and is left out of dismissAllDialogs and
     * clearAllDialogReferences.
     */
    public static void showDeleteHistoryDialog(Context context, DialogListener listener) {
        deleteHistoryDialog = new GenericDialog(context);
        deleteHistoryDialog.setTitle(R.string.dialog_delete);
        deleteHistoryDialog.setMessage(R.string.dialog_delete_history);
        deleteHistoryDialog.setPrimaryButton(R.string.dialog_cancel, null);
        deleteHistoryDialog.setSecondaryButton(R.string.dialog_delete, listener);
        deleteHistoryDialog.build();
        deleteHistoryDialog.show();
    }

    public static void dismissClearHistoryDialog() {
        if (clearHistoryDialog != null && clearHistoryDialog.isShowing()) {
            clearHistoryDialog.dismiss();
        }
    }

    public static void showOpenOrSaveDialog(Context context, DialogListener openListener, DialogListener saveListener) {

        openOrSaveDialog = new GenericDialog(context);
        // Uses the app name as the title instead of a prompt-specific one.
        openOrSaveDialog.setTitle(R.string.app_name);
        openOrSaveDialog.setMessage(R.string.download_or_open_content);
        // Unlike most prompts, both buttons take a caller listener.
        openOrSaveDialog.setPrimaryButton(R.string.open_content, openListener);
        openOrSaveDialog.setSecondaryButton(R.string.save_content, saveListener);
        openOrSaveDialog.build();
        openOrSaveDialog.show();
    }

    public static void dismissOpenOrSaveDialog() {
        if (openOrSaveDialog != null && openOrSaveDialog.isShowing()) {
            openOrSaveDialog.dismiss();
        }
    }

    public static void showMobileDataDialog(Context context, DialogListener listener) {
        mobileDataDialog = new GenericDialog(context);
        mobileDataDialog.setTitle(R.string.dialog_download_title);
        // Uses download-specific cancel and confirm labels instead of the general dialog_cancel
        // label.
        mobileDataDialog.setMessage(R.string.dialog_download_flow_reason);
        mobileDataDialog.setPrimaryButton(R.string.dialog_download_cancel, null);
        mobileDataDialog.setSecondaryButton(R.string.dialog_download_ensure, listener);
        mobileDataDialog.build();
        mobileDataDialog.show();
    }

    public static void dismissMobileDataDialog() {
        if (mobileDataDialog != null && mobileDataDialog.isShowing()) {
            mobileDataDialog.dismiss();
        }
    }

    public static void showDownloadCompleteDialog(Context context, DialogListener listener) {
        // Any exception while creating, building or showing is printed and swallowed, so the
        // caller gets no sign of failure. If the constructor itself throws, the field keeps its
        // previous dialog; if a later step throws, the field holds a dialog that may never have
        // been shown.
        try {
            downloadCompleteDialog = new GenericDialog(context);
            downloadCompleteDialog.setTitle(R.string.download_dialog_title);
            downloadCompleteDialog.setMessage(R.string.download_dialog_detail);
            downloadCompleteDialog.setPrimaryButton(R.string.dialog_download_cancel, null);
            downloadCompleteDialog.setSecondaryButton(R.string.download_dialog_open, listener);
            downloadCompleteDialog.build();
            downloadCompleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDownloadCompleteDialog() {
        if (downloadCompleteDialog != null && downloadCompleteDialog.isShowing()) {
            downloadCompleteDialog.dismiss();
        }
    }

    public static GenericDialog getDownloadCompleteDialog() {
        // Returns null before the first construction and after clearAllDialogReferences. Otherwise
        // it returns the latest instance, which may already be dismissed, so callers should check
        // isShowing.
        return downloadCompleteDialog;
    }

    public static void showUpgradeDialog(Context context, DialogListener primaryListener,
            DialogListener secondaryListener,
            String message) {
        // Unlike the other show methods, this one closes the earlier upgrade dialog first, so
        // repeated calls do not stack upgrade prompts on screen.
        dismissUpgradeDialog();
        upgradeDialog = new GenericDialog(context);
        upgradeDialog.setTitle(R.string.upgrade_install_title);
        // The message is a runtime string, so it goes through setMessageText after
        // prepareMessageView rather than through setMessage with a resource id.
        upgradeDialog.prepareMessageView();
        upgradeDialog.setMessageText(message);
        // Both buttons take caller listeners here: primaryListener with the cancel label and
        // secondaryListener with the start-upgrade label.
        upgradeDialog.setPrimaryButton(R.string.dialog_cancel, primaryListener);
        upgradeDialog.setSecondaryButton(R.string.upgrade_start_upgrade, secondaryListener);
        upgradeDialog.build();
        upgradeDialog.show();
    }

    public static void dismissUpgradeDialog() {
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
    }

    public static void showDuplicateBookmarkDialog(Context context, DialogListener listener) {
        duplicateBookmarkDialog = new GenericDialog(context);
        duplicateBookmarkDialog.setTitle(R.string.duplicate_bookmark);
        duplicateBookmarkDialog.setMessage(R.string.duplicated_bookmark_warning);
        duplicateBookmarkDialog.setPrimaryButton(R.string.dialog_cancel, null);
        // The secondary label comes from the duplicate bookmark confirmation string; cancel
        // carries no listener.
        duplicateBookmarkDialog.setSecondaryButton(R.string.duplicated_bookmark_ensure, listener);
        duplicateBookmarkDialog.build();
        duplicateBookmarkDialog.show();
    }

    public static void dismissDuplicateBookmarkDialog() {
        if (duplicateBookmarkDialog != null && duplicateBookmarkDialog.isShowing()) {
            duplicateBookmarkDialog.dismiss();
        }
    }

    public static void showClearSavedPagesDialog(Context context, DialogListener listener) {
        clearSavedPagesDialog = new GenericDialog(context);
        clearSavedPagesDialog.setTitle(R.string.dialog_empty_title);
        clearSavedPagesDialog.setMessage(R.string.dialog_empty_offline_web);
        clearSavedPagesDialog.setPrimaryButton(R.string.dialog_cancel, null);
        // Like the history prompt, the secondary label reuses dialog_empty_title.
        clearSavedPagesDialog.setSecondaryButton(R.string.dialog_empty_title, listener);
        clearSavedPagesDialog.build();
        clearSavedPagesDialog.show();
    }

    public static void dismissClearSavedPagesDialog() {
        if (clearSavedPagesDialog != null && clearSavedPagesDialog.isShowing()) {
            clearSavedPagesDialog.dismiss();
        }
    }

    public static void showDeleteItemsDialog(Context context, DialogListener listener) {
        deleteItemsDialog = new GenericDialog(context);
        deleteItemsDialog.setTitle(R.string.dialog_delete_seleted);
        // Same title and message as deleteSelectedDialog without folders, but held in its own
        // field and dismissed separately.
        deleteItemsDialog.setMessage(R.string.dialog_delete_choose_message);
        deleteItemsDialog.setPrimaryButton(R.string.dialog_cancel, null);
        deleteItemsDialog.setSecondaryButton(R.string.dialog_delete, listener);
        deleteItemsDialog.build();
        deleteItemsDialog.show();
    }

    public static void dismissDeleteItemsDialog() {
        if (deleteItemsDialog != null && deleteItemsDialog.isShowing()) {
            deleteItemsDialog.dismiss();
        }
    }


    public static void showSavedPageLostDialog(Context context, DialogListener listener) {
        savedPageLostDialog = new GenericDialog(context);
        savedPageLostDialog.setTitle(R.string.offline_open);
        savedPageLostDialog.setMessage(R.string.offline_lose);
        savedPageLostDialog.setPrimaryButton(R.string.dialog_cancel, null);
        // The secondary label is the generic confirm string rather than a delete label.
        savedPageLostDialog.setSecondaryButton(R.string.dialog_confirm, listener);
        savedPageLostDialog.build();
        savedPageLostDialog.show();
    }

    public static void dismissSavedPageLostDialog() {
        if (savedPageLostDialog != null && savedPageLostDialog.isShowing()) {
            savedPageLostDialog.dismiss();
        }
    }

    public static void showDeleteRecordsDialog(Context context, DialogListener listener) {
        deleteRecordsDialog = new GenericDialog(context);
        deleteRecordsDialog.setTitle(R.string.dialog_delete);
        // Same title as the history delete prompt, with the record info message instead.
        deleteRecordsDialog.setMessage(R.string.dialog_delete_record_info);
        deleteRecordsDialog.setPrimaryButton(R.string.dialog_cancel, null);
        deleteRecordsDialog.setSecondaryButton(R.string.dialog_delete, listener);
        deleteRecordsDialog.build();
        deleteRecordsDialog.show();
    }

    public static void dismissDeleteRecordsDialog() {
        if (deleteRecordsDialog != null && deleteRecordsDialog.isShowing()) {
            deleteRecordsDialog.dismiss();
        }
    }


    // ====================================================================
    // CHECKBOX DIALOGS
    // ====================================================================

    public static void showDeleteDownloadDialog(Context context, DialogListener listener) {
        // A CheckBoxDialog with no message set, so the message area stays as the layout defines
        // it. checked starts false because setChecked is not called.
        deleteDownloadDialog = new CheckBoxDialog(context);
        deleteDownloadDialog.setTitle(R.string.dialog_delete);
        deleteDownloadDialog.setCheckLabel(R.string.dialog_delete_file);
        deleteDownloadDialog.setPrimaryButton(R.string.dialog_cancel, null);
        // Traced through ButtonClickListener: the dialog_cancel button shows the delete label and
        // calls the caller's listener with the checked flag. The dialog_confirm button shows the
        // cancel label and, with its listener null, only dismisses.
        deleteDownloadDialog.setSecondaryButton(R.string.dialog_delete, listener);
        deleteDownloadDialog.build();
        deleteDownloadDialog.show();
    }

    public static void dismissDeleteDownloadDialog() {
        if (deleteDownloadDialog != null && deleteDownloadDialog.isShowing()) {
            deleteDownloadDialog.dismiss();
        }
    }

    public static void showClearDownloadsDialog(Context context, DialogListener listener, boolean isOffline) {
        clearDownloadsDialog = new CheckBoxDialog(context);
        clearDownloadsDialog.setTitle(R.string.dialog_empty_title);
        clearDownloadsDialog.setCheckLabel(R.string.dialog_delete_file);
        clearDownloadsDialog.setPrimaryButton(R.string.dialog_cancel, null);
        // Same button wiring as the delete download dialog. The caller's listener gets the checked
        // flag from the dialog_cancel button, which carries the clear title label.
        clearDownloadsDialog.setSecondaryButton(R.string.dialog_empty_title, listener);
        clearDownloadsDialog.build();
        clearDownloadsDialog.show();
    }

    public static void dismissClearDownloadsDialog() {
        if (clearDownloadsDialog != null && clearDownloadsDialog.isShowing()) {
            clearDownloadsDialog.dismiss();
        }
    }

    public static void showChangeExtensionDialog(Context context, DialogListener cancelListener, DialogListener modifyListener) {

        changeExtensionDialog = new GenericDialog(context);
        changeExtensionDialog.setTitle(R.string.suffix_modify_hint);
        changeExtensionDialog.setMessage(R.string.download_path_modify);
        // Both buttons take a caller listener.
        changeExtensionDialog.setPrimaryButton(R.string.dialog_cancel, cancelListener);
        changeExtensionDialog.setSecondaryButton(R.string.dialog_modify, modifyListener);
        changeExtensionDialog.build();
        changeExtensionDialog.show();
    }

    public static void dismissChangeExtensionDialog() {
        if (changeExtensionDialog != null && changeExtensionDialog.isShowing()) {
            changeExtensionDialog.dismiss();
        }
    }

    // ====================================================================
    // WEB / SYSTEM DIALOGS
    // ====================================================================

    public static void showGeolocationPrompt(Activity tabView, String origin, GeolocationPermissions.Callback callback) {
        // Passes the page origin and the WebView geolocation callback to GeoPermissionDialog's
        // static show; this class keeps no reference to the prompt.
        GeoPermissionDialog.show(tabView, origin, callback);
    }

    public static void hideGeolocationPrompt() {
        // Takes no argument; GeoPermissionDialog decides which prompt closes.
        GeoPermissionDialog.dismiss();
    }

    public static void showJsAlert(Context context, String url, String message, JsResult result) {
        JsAlertDialog dialog = new JsAlertDialog(context, result);
        // The page URL becomes the title and the script's message becomes the body text.
        dialog.setTitleText(url);
        dialog.setMessageText(message);
        dialog.setupButtons();
        // hideCancelButton is called after setupButtons and before build.
        dialog.hideCancelButton();
        dialog.build();
        dialog.show();
        // Pushed after show, so dismissJsDialogs can close it later through DialogStack.
        DialogStack.getInstance().push(dialog);
    }

    public static void showJsConfirm(Context context, String url, String message, JsResult result) {
        JsConfirmDialog dialog = new JsConfirmDialog(context, result);
        dialog.setTitleText(url);
        dialog.setMessageText(message);
        dialog.setupButtons();
        dialog.build();
        dialog.show();
        DialogStack.getInstance().push(dialog);
    }

    public static void showJsPrompt(Context context, String url, String message, String defaultValue,
            JsPromptResult result) {
        JsPromptDialog dialog = new JsPromptDialog(context, result);
        dialog.setTitleText(url);
        dialog.setMessageText(message);
        // The default value from the page prefills the prompt's input before the buttons are set
        // up.
        dialog.setDefaultValue(defaultValue);
        dialog.setupButtons();
        dialog.build();
        dialog.show();
        // The keyboard is requested only after show, once the dialog window exists.
        dialog.showKeyboard();
        DialogStack.getInstance().push(dialog);
    }

    public static void dismissJsDialogs() {
        // Closes only what was pushed onto DialogStack; dialogs held in this class's fields stay
        // open.
        DialogStack.getInstance().dismissAll();
    }

    public static void doNothing() {
        // Do nothing
    }

    // ====================================================================
    // BUILDERS
    // ====================================================================

    /**
     * Creates a cancelable dialog for the provided context and message.
     *
     * @param context    The context for the dialog
     * @param messageRes The message resource ID
     * @return A configured CancelableDialog ready to show
     */
    public static CancelableDialog createCancelableDialog(Context context,
            int messageRes) {
        // The dialog comes back configured but not shown, so the caller decides when to show it.
        CancelableDialog dialog = createDialog(context);
        // A cancelable dialog can be closed with the back key.
        dialog.setCancelable(true);
        dialog.setMessage(messageRes);
        return dialog;
    }

    private static CancelableDialog createDialog(Context context) {
        return new CancelableDialog(context);
    }

    /**
     * Creates an AlertDialog.Builder for the provided context.
     *
     * @param context The context for the dialog
     * @return A new AlertDialog.Builder
     */
    public static AlertDialog.Builder createAlertBuilder(Context context) {
        // A plain platform builder; the dialog it makes is not held in any field here, so
        // dismissAllDialogs cannot reach it.
        return new AlertDialog.Builder(context);
    }

    // ====================================================================
    // DISMISS ALL DIALOGS
    // ====================================================================

    /**
     * Dismisses all currently showing dialogs managed by this manager.
     */
    public static void dismissAllDialogs() {
        // Dismisses only dialogs still showing and keeps every reference. deleteHistoryDialog and
        // the JS dialogs are not covered here.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        // Each check matches its dismiss helper, so a dialog already closed is skipped.
        if (searchEngineDialog != null && searchEngineDialog.isShowing()) {
            searchEngineDialog.dismiss();
        }
        if (fontSizeDialog != null && fontSizeDialog.isShowing()) {
            fontSizeDialog.dismiss();
        }
        if (clearDataDialog != null && clearDataDialog.isShowing()) {
            clearDataDialog.dismiss();
        }
        if (deleteSelectedDialog != null && deleteSelectedDialog.isShowing()) {
            deleteSelectedDialog.dismiss();
        }
        if (resetSettingsDialog != null && resetSettingsDialog.isShowing()) {
            resetSettingsDialog.dismiss();
        }
        if (clearHistoryDialog != null && clearHistoryDialog.isShowing()) {
            clearHistoryDialog.dismiss();
        }
        if (openOrSaveDialog != null && openOrSaveDialog.isShowing()) {
            openOrSaveDialog.dismiss();
        }
        if (mobileDataDialog != null && mobileDataDialog.isShowing()) {
            mobileDataDialog.dismiss();
        }
        if (downloadCompleteDialog != null && downloadCompleteDialog.isShowing()) {
            downloadCompleteDialog.dismiss();
        }
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
        if (duplicateBookmarkDialog != null && duplicateBookmarkDialog.isShowing()) {
            duplicateBookmarkDialog.dismiss();
        }
        if (clearSavedPagesDialog != null && clearSavedPagesDialog.isShowing()) {
            clearSavedPagesDialog.dismiss();
        }
        if (deleteItemsDialog != null && deleteItemsDialog.isShowing()) {
            deleteItemsDialog.dismiss();
        }
        if (savedPageLostDialog != null && savedPageLostDialog.isShowing()) {
            savedPageLostDialog.dismiss();
        }
        if (deleteRecordsDialog != null && deleteRecordsDialog.isShowing()) {
            deleteRecordsDialog.dismiss();
        }
        if (deleteDownloadDialog != null && deleteDownloadDialog.isShowing()) {
            deleteDownloadDialog.dismiss();
        }
        if (clearDownloadsDialog != null && clearDownloadsDialog.isShowing()) {
            clearDownloadsDialog.dismiss();
        }
        if (changeExtensionDialog != null && changeExtensionDialog.isShowing()) {
            changeExtensionDialog.dismiss();
        }
    }

    /**
     * Clears all dialog references.
     */
    public static void clearAllDialogReferences() {
        // Sets each field to null without dismissing anything. Call dismissAllDialogs first;
        // otherwise a dialog still showing can no longer be closed through this class.
        if (exitDialog != null) {
            exitDialog = null;
        }
        if (searchEngineDialog != null) {
            searchEngineDialog = null;
        }
        if (fontSizeDialog != null) {
            fontSizeDialog = null;
        }
        if (clearDataDialog != null) {
            clearDataDialog = null;
        }
        if (deleteSelectedDialog != null) {
            deleteSelectedDialog = null;
        }
        if (resetSettingsDialog != null) {
            resetSettingsDialog = null;
        }
        if (clearHistoryDialog != null) {
            clearHistoryDialog = null;
        }
        if (openOrSaveDialog != null) {
            openOrSaveDialog = null;
        }
        if (mobileDataDialog != null) {
            mobileDataDialog = null;
        }
        // After this, getDownloadCompleteDialog returns null until the next show call.
        if (downloadCompleteDialog != null) {
            downloadCompleteDialog = null;
        }
        if (upgradeDialog != null) {
            upgradeDialog = null;
        }
        if (duplicateBookmarkDialog != null) {
            duplicateBookmarkDialog = null;
        }
        if (clearSavedPagesDialog != null) {
            clearSavedPagesDialog = null;
        }
        if (deleteItemsDialog != null) {
            deleteItemsDialog = null;
        }
        if (savedPageLostDialog != null) {
            savedPageLostDialog = null;
        }
        if (deleteRecordsDialog != null) {
            deleteRecordsDialog = null;
        }
        if (deleteDownloadDialog != null) {
            deleteDownloadDialog = null;
        }
        if (clearDownloadsDialog != null) {
            clearDownloadsDialog = null;
        }
        if (changeExtensionDialog != null) {
            changeExtensionDialog = null;
        }
    }
}
