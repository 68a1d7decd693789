package com.renmenia.browser.dialog;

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
    private static GenericDialog promptDialogA;
    private static GenericDialog promptDialogC;
    private static CheckBoxDialog checkBoxDialog;
    private static GenericDialog promptDialogB;
    private static GenericDialog promptDialogD;
    private static GenericDialog promptDialogE;
    private static GenericDialog promptDialogF;
    private static GenericDialog promptDialogG;
    private static GenericDialog promptDialogH;
    private static GenericDialog promptDialogI;
    private static GenericDialog promptDialogJ;
    private static GenericDialog promptDialogK;
    private static GenericDialog promptDialogL;
    private static GenericDialog promptDialogM;
    private static GenericDialog promptDialogN;
    private static GenericDialog promptDialogO;
    private static CheckBoxDialog checkBoxDialog2;
    private static CheckBoxDialog checkBoxDialog3;
    private static GenericDialog promptDialogP;

    // ====================================================================
    // CHECKBOX DIALOG FRAGMENT
    // ====================================================================

    public static void showCheckBoxDialog(final FragmentActivity context,
            DialogListener listener) {
        // Shown through a fragment; this instance is not stored in any field here.
        CheckBoxDialogFragment dialog = CheckBoxDialogFragment.newInstance(
            2131165366,
            2131165365,
            true,
            2131165250,
            2131165269,
            listener
        );
        dialog.show(context);
    }

    public static void dismissCheckBoxDialog() {
        if (checkBoxDialog != null && checkBoxDialog.isShowing()) {
            checkBoxDialog.dismiss();
        }
    }

    // ====================================================================
    // LIST DIALOGS
    // ====================================================================

    public static void showSearchEngineDialog(Context context, DialogListener listener) {
        searchEngineDialog = new ListDialog(context);
        searchEngineDialog.setAdapter(new SearchEngineAdapter(context));
        searchEngineDialog.setTitle(2131165389);
        searchEngineDialog.setPositiveButton(2131165246, listener);
        // Preselects the index currently stored in BrowserSettings.
        searchEngineDialog.setSelectedPosition(BrowserSettings.getSearchEngineIndex());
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
        fontSizeDialog.setTitle(2131165387);
        fontSizeDialog.setPositiveButton(2131165246, listener);
        // Preselects the font size index currently stored in BrowserSettings.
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

    public static void showPromptDialogA(Context context, DialogListener listener) {
        promptDialogA = new GenericDialog(context);
        promptDialogA.setTitle(2131165241);
        promptDialogA.setMessage(2131165237);
        // Only the secondary button receives the caller's listener; the primary gets null.
        promptDialogA.setPrimaryButton(2131165250, null);
        promptDialogA.setSecondaryButton(2131165251, listener);
        promptDialogA.build();
        promptDialogA.show();
    }

    public static void dismissPromptDialogA() {
        if (promptDialogA != null && promptDialogA.isShowing()) {
            promptDialogA.dismiss();
        }
    }

    public static void showPromptDialogB(Context context, DialogListener listener) {
        promptDialogB = new GenericDialog(context);
        promptDialogB.setTitle(2131165371);
        promptDialogB.setMessage(2131165372);
        promptDialogB.setPrimaryButton(2131165250, null);
        promptDialogB.setSecondaryButton(2131165373, listener);
        promptDialogB.build();
        promptDialogB.show();
    }

    public static void dismissPromptDialogB() {
        if (promptDialogB != null && promptDialogB.isShowing()) {
            promptDialogB.dismiss();
        }
    }

    public static void showPromptDialogC(Context context, DialogListener listener, boolean isTablet) {
        promptDialogC = new GenericDialog(context);
        promptDialogC.setTitle(2131165259);

        int messageResId = 0;

        // The isTablet flag chooses between two message resources. The initial 0 is always
        // replaced.
        if (isTablet) {
            messageResId = 2131165256;
        } else {
            messageResId = 2131165254;
        }

        promptDialogC.setMessage(messageResId);
        promptDialogC.setPrimaryButton(2131165250, null);
        promptDialogC.setSecondaryButton(2131165253, listener);
        promptDialogC.build();
        promptDialogC.show();
    }

    public static void dismissPromptDialogC() {
        if (promptDialogC != null && promptDialogC.isShowing()) {
            promptDialogC.dismiss();
        }
    }

    public static void showPromptDialogD(Context context, DialogListener listener) {
        promptDialogD = new GenericDialog(context);
        promptDialogD.setTitle(2131165268);
        promptDialogD.setMessage(2131165266);
        promptDialogD.setPrimaryButton(2131165250, null);
        // The title and the secondary button share one string resource.
        promptDialogD.setSecondaryButton(2131165268, listener);
        promptDialogD.build();
        promptDialogD.show();
    }

    /**
     * promptDialogE has no dismiss helper and is left out of dismissAllDialogs and
     * clearAllDialogReferences.
     */
    public static void showPromptDialogE(Context context, DialogListener listener) {
        promptDialogE = new GenericDialog(context);
        promptDialogE.setTitle(2131165253);
        promptDialogE.setMessage(2131165257);
        promptDialogE.setPrimaryButton(2131165250, null);
        promptDialogE.setSecondaryButton(2131165253, listener);
        promptDialogE.build();
        promptDialogE.show();
    }

    public static void dismissPromptDialogD() {
        if (promptDialogD != null && promptDialogD.isShowing()) {
            promptDialogD.dismiss();
        }
    }


    /**
     * Same effect as dismissPromptDialogD, acting on the same field.
     */
    public static void dismissPromptDialogD2() {
        if (promptDialogD != null && promptDialogD.isShowing()) {
            promptDialogD.dismiss();
        }
    }

    public static void showPromptDialogF(Context context, DialogListener listener, DialogListener listenerAnalytics) {

        promptDialogF = new GenericDialog(context);
        promptDialogF.setTitle(2131165210);
        promptDialogF.setMessage(2131165284);
        // Unlike most prompts, both buttons take a caller listener: listener on the primary,
        // listenerAnalytics on the secondary.
        promptDialogF.setPrimaryButton(2131165345, listener);
        promptDialogF.setSecondaryButton(2131165376, listenerAnalytics);
        promptDialogF.build();
        promptDialogF.show();
    }

    public static void dismissPromptDialogF() {
        if (promptDialogF != null && promptDialogF.isShowing()) {
            promptDialogF.dismiss();
        }
    }

    public static void showPromptDialogG(Context context, DialogListener listener) {
        promptDialogG = new GenericDialog(context);
        promptDialogG.setTitle(2131165264);
        promptDialogG.setMessage(2131165263);
        promptDialogG.setPrimaryButton(2131165260, null);
        promptDialogG.setSecondaryButton(2131165261, listener);
        promptDialogG.build();
        promptDialogG.show();
    }

    public static void dismissPromptDialogG() {
        if (promptDialogG != null && promptDialogG.isShowing()) {
            promptDialogG.dismiss();
        }
    }

    public static void showPromptDialogH(Context context, DialogListener listener) {
        // Any exception during creation or show is printed and swallowed. If show throws, the
        // field still holds the unshown dialog.
        try {
            promptDialogH = new GenericDialog(context);
            promptDialogH.setTitle(2131165279);
            promptDialogH.setMessage(2131165277);
            promptDialogH.setPrimaryButton(2131165260, null);
            promptDialogH.setSecondaryButton(2131165278, listener);
            promptDialogH.build();
            promptDialogH.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissPromptDialogH() {
        if (promptDialogH != null && promptDialogH.isShowing()) {
            promptDialogH.dismiss();
        }
    }

    /**
     * Returns the latest instance, or null if none was created or references were cleared.
     */
    public static GenericDialog getPromptDialogH() {
        return promptDialogH;
    }

    public static void showPromptDialogI(Context context, DialogListener primaryListener,
            DialogListener secondaryListener,
            String message) {
        // Closes a previous instance still showing, so repeated calls replace it instead of
        // stacking dialogs.
        dismissPromptDialogI();
        promptDialogI = new GenericDialog(context);
        promptDialogI.setTitle(2131165426);
        promptDialogI.prepareMessageView();
        // Takes raw text rather than a resource, so the caller controls the wording.
        promptDialogI.setMessageText(message);
        promptDialogI.setPrimaryButton(2131165250, primaryListener);
        promptDialogI.setSecondaryButton(2131165428, secondaryListener);
        promptDialogI.build();
        promptDialogI.show();
    }

    public static void dismissPromptDialogI() {
        if (promptDialogI != null && promptDialogI.isShowing()) {
            promptDialogI.dismiss();
        }
    }

    public static void showPromptDialogK(Context context, DialogListener listener) {
        promptDialogK = new GenericDialog(context);
        promptDialogK.setTitle(2131165297);
        promptDialogK.setMessage(2131165299);
        promptDialogK.setPrimaryButton(2131165250, null);
        promptDialogK.setSecondaryButton(2131165298, listener);
        promptDialogK.build();
        promptDialogK.show();
    }

    public static void dismissPromptDialogK() {
        if (promptDialogK != null && promptDialogK.isShowing()) {
            promptDialogK.dismiss();
        }
    }

    public static void showPromptDialogL(Context context, DialogListener listener) {
        promptDialogL = new GenericDialog(context);
        promptDialogL.setTitle(2131165268);
        promptDialogL.setMessage(2131165267);
        promptDialogL.setPrimaryButton(2131165250, null);
        promptDialogL.setSecondaryButton(2131165268, listener);
        promptDialogL.build();
        promptDialogL.show();
    }

    public static void dismissPromptDialogL() {
        if (promptDialogL != null && promptDialogL.isShowing()) {
            promptDialogL.dismiss();
        }
    }

    public static void showPromptDialogM(Context context, DialogListener listener) {
        promptDialogM = new GenericDialog(context);
        promptDialogM.setTitle(2131165259);
        promptDialogM.setMessage(2131165254);
        promptDialogM.setPrimaryButton(2131165250, null);
        promptDialogM.setSecondaryButton(2131165253, listener);
        promptDialogM.build();
        promptDialogM.show();
    }

    public static void dismissPromptDialogM() {
        if (promptDialogM != null && promptDialogM.isShowing()) {
            promptDialogM.dismiss();
        }
    }


    public static void showPromptDialogN(Context context, DialogListener listener) {
        promptDialogN = new GenericDialog(context);
        promptDialogN.setTitle(2131165343);
        promptDialogN.setMessage(2131165342);
        promptDialogN.setPrimaryButton(2131165250, null);
        promptDialogN.setSecondaryButton(2131165252, listener);
        promptDialogN.build();
        promptDialogN.show();
    }

    public static void dismissPromptDialogN() {
        if (promptDialogN != null && promptDialogN.isShowing()) {
            promptDialogN.dismiss();
        }
    }

    public static void showPromptDialogO(Context context, DialogListener listener) {
        promptDialogO = new GenericDialog(context);
        promptDialogO.setTitle(2131165253);
        promptDialogO.setMessage(2131165258);
        promptDialogO.setPrimaryButton(2131165250, null);
        promptDialogO.setSecondaryButton(2131165253, listener);
        promptDialogO.build();
        promptDialogO.show();
    }

    public static void dismissPromptDialogO() {
        if (promptDialogO != null && promptDialogO.isShowing()) {
            promptDialogO.dismiss();
        }
    }


    // ====================================================================
    // CHECKBOX DIALOGS
    // ====================================================================

    public static void showCheckBoxDialog2(Context context, DialogListener listener) {
        checkBoxDialog2 = new CheckBoxDialog(context);
        checkBoxDialog2.setTitle(2131165253);
        // With a null primary listener, confirm only dismisses. The caller's listener gets the
        // cancel button along with the checked state.
        checkBoxDialog2.setCheckLabel(2131165255);
        checkBoxDialog2.setPrimaryButton(2131165250, null);
        checkBoxDialog2.setSecondaryButton(2131165253, listener);
        checkBoxDialog2.build();
        checkBoxDialog2.show();
    }

    public static void dismissCheckBoxDialog2() {
        if (checkBoxDialog2 != null && checkBoxDialog2.isShowing()) {
            checkBoxDialog2.dismiss();
        }
    }

    public static void showCheckBoxDialog3(Context context, DialogListener listener, boolean isTablet) {
        checkBoxDialog3 = new CheckBoxDialog(context);
        checkBoxDialog3.setTitle(2131165268);
        checkBoxDialog3.setCheckLabel(2131165255);
        checkBoxDialog3.setPrimaryButton(2131165250, null);
        // The caller's listener is called with the checked state when the secondary button is
        // pressed.
        checkBoxDialog3.setSecondaryButton(2131165268, listener);
        checkBoxDialog3.build();
        checkBoxDialog3.show();
    }

    public static void dismissCheckBoxDialog3() {
        if (checkBoxDialog3 != null && checkBoxDialog3.isShowing()) {
            checkBoxDialog3.dismiss();
        }
    }

    public static void showPromptDialogP(Context context, DialogListener listener, DialogListener listenerAnalytics) {

        promptDialogP = new GenericDialog(context);
        promptDialogP.setTitle(2131165409);
        promptDialogP.setMessage(2131165285);
        // Both buttons take a caller listener: listener on the primary, listenerAnalytics on the
        // secondary.
        promptDialogP.setPrimaryButton(2131165250, listener);
        promptDialogP.setSecondaryButton(2131165270, listenerAnalytics);
        promptDialogP.build();
        promptDialogP.show();
    }

    public static void dismissPromptDialogP() {
        if (promptDialogP != null && promptDialogP.isShowing()) {
            promptDialogP.dismiss();
        }
    }

    // ====================================================================
    // WEB / SYSTEM DIALOGS
    // ====================================================================

    public static void showGeolocationPrompt(Activity tabView, String origin, GeolocationPermissions.Callback callback) {
        GeoPermissionDialog.show(tabView, origin, callback);
    }

    public static void hideGeolocationPrompt() {
        GeoPermissionDialog.dismiss();
    }

    public static void showJsAlert(Context context, String url, String message, JsResult result) {
        JsAlertDialog dialog = new JsAlertDialog(context, result);
        // The page URL serves as the title.
        dialog.setTitleText(url);
        dialog.setMessageText(message);
        dialog.setupButtons();
        // An alert has only one button, so the cancel button is hidden.
        dialog.hideCancelButton();
        dialog.build();
        dialog.show();
        // JS dialogs are tracked only on DialogStack, never in the fields above. dismissAllDialogs
        // leaves them alone; use dismissJsDialogs.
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
        dialog.setDefaultValue(defaultValue);
        dialog.setupButtons();
        dialog.build();
        dialog.show();
        // The keyboard is requested after show so the input is already on screen.
        dialog.showKeyboard();
        DialogStack.getInstance().push(dialog);
    }

    public static void dismissJsDialogs() {
        // Acts on the dialogs the showJs methods pushed onto DialogStack.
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
        // Returned unshown; the caller decides when to display it.
        CancelableDialog dialog = createDialog(context);
        dialog.setCancelable(true);
        dialog.setMessage(messageRes);
        return dialog;
    }

    private static CancelableDialog createDialog(Context context) {
        CancelableDialog cancelableDialog = new CancelableDialog(context);
        return cancelableDialog;
    }

    /**
     * Creates an AlertDialog.Builder for the provided context.
     *
     * @param context The context for the dialog
     * @return A new AlertDialog.Builder
     */
    public static AlertDialog.Builder createAlertBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    // ====================================================================
    // DISMISS ALL DIALOGS
    // ====================================================================

    /**
     * Dismisses all currently showing dialogs managed by this manager.
     */
    public static void dismissAllDialogs() {
        // Dismisses only dialogs still showing and keeps every reference. promptDialogE and the JS
        // dialogs are not covered here.
        if (checkBoxDialog != null && checkBoxDialog.isShowing()) {
            checkBoxDialog.dismiss();
        }
        if (searchEngineDialog != null && searchEngineDialog.isShowing()) {
            searchEngineDialog.dismiss();
        }
        if (fontSizeDialog != null && fontSizeDialog.isShowing()) {
            fontSizeDialog.dismiss();
        }
        if (promptDialogA != null && promptDialogA.isShowing()) {
            promptDialogA.dismiss();
        }
        if (promptDialogC != null && promptDialogC.isShowing()) {
            promptDialogC.dismiss();
        }
        if (promptDialogB != null && promptDialogB.isShowing()) {
            promptDialogB.dismiss();
        }
        if (promptDialogD != null && promptDialogD.isShowing()) {
            promptDialogD.dismiss();
        }
        if (promptDialogF != null && promptDialogF.isShowing()) {
            promptDialogF.dismiss();
        }
        if (promptDialogG != null && promptDialogG.isShowing()) {
            promptDialogG.dismiss();
        }
        if (promptDialogH != null && promptDialogH.isShowing()) {
            promptDialogH.dismiss();
        }
        if (promptDialogI != null && promptDialogI.isShowing()) {
            promptDialogI.dismiss();
        }
        if (promptDialogJ != null && promptDialogJ.isShowing()) {
            promptDialogJ.dismiss();
        }
        if (promptDialogK != null && promptDialogK.isShowing()) {
            promptDialogK.dismiss();
        }
        if (promptDialogL != null && promptDialogL.isShowing()) {
            promptDialogL.dismiss();
        }
        if (promptDialogM != null && promptDialogM.isShowing()) {
            promptDialogM.dismiss();
        }
        if (promptDialogN != null && promptDialogN.isShowing()) {
            promptDialogN.dismiss();
        }
        if (promptDialogO != null && promptDialogO.isShowing()) {
            promptDialogO.dismiss();
        }
        if (checkBoxDialog2 != null && checkBoxDialog2.isShowing()) {
            checkBoxDialog2.dismiss();
        }
        if (checkBoxDialog3 != null && checkBoxDialog3.isShowing()) {
            checkBoxDialog3.dismiss();
        }
        if (promptDialogP != null && promptDialogP.isShowing()) {
            promptDialogP.dismiss();
        }
    }

    /**
     * Clears all dialog references.
     */
    public static void clearAllDialogReferences() {
        // Drops references without dismissing anything. Call dismissAllDialogs first if any may
        // still be showing, or the dismiss helpers can no longer reach them.
        if (checkBoxDialog != null) {
            checkBoxDialog = null;
        }
        if (searchEngineDialog != null) {
            searchEngineDialog = null;
        }
        if (fontSizeDialog != null) {
            fontSizeDialog = null;
        }
        if (promptDialogA != null) {
            promptDialogA = null;
        }
        if (promptDialogC != null) {
            promptDialogC = null;
        }
        if (promptDialogB != null) {
            promptDialogB = null;
        }
        if (promptDialogD != null) {
            promptDialogD = null;
        }
        if (promptDialogF != null) {
            promptDialogF = null;
        }
        if (promptDialogG != null) {
            promptDialogG = null;
        }
        if (promptDialogH != null) {
            promptDialogH = null;
        }
        if (promptDialogI != null) {
            promptDialogI = null;
        }
        if (promptDialogJ != null) {
            promptDialogJ = null;
        }
        if (promptDialogK != null) {
            promptDialogK = null;
        }
        if (promptDialogL != null) {
            promptDialogL = null;
        }
        if (promptDialogM != null) {
            promptDialogM = null;
        }
        if (promptDialogN != null) {
            promptDialogN = null;
        }
        if (promptDialogO != null) {
            promptDialogO = null;
        }
        if (checkBoxDialog2 != null) {
            checkBoxDialog2 = null;
        }
        if (checkBoxDialog3 != null) {
            checkBoxDialog3 = null;
        }
        if (promptDialogP != null) {
            promptDialogP = null;
        }
    }
}
