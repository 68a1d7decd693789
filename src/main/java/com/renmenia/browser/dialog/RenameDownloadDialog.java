/*
 * Lets the user rename a download before it is queued: the typed name is checked and the download
 * is queued through DownloadTaskManager under that name. When the extension is added, removed or
 * changed, this dialog closes and a second dialog asks whether to apply the new extension or keep
 * the old one; each choice is handled by a nested listener that queues the download. bindViews
 * attaches clickListener, so initListeners must run before it, and the constructor body relies on
 * the base constructor having already bound nameEditText.
 */
package com.renmenia.browser.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.dialog.manager.NetworkUtils;
import com.renmenia.browser.dialog.widget.ValidatorEditText;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.download.utils.Util;
import com.renmenia.browser.fullscreen.FullScreenManager;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.StatisticsHelper;

/**
 * Dialog for renaming download files.
 * <p>
 * Presents the current download filename in a validated input field and asks
 * the user before changing the file extension.
 * </p>
 */
public class RenameDownloadDialog extends BaseDialog {

    /** Root container of the dialog content. */
    protected View downloadContent;

    /** Path of the download being renamed. */
    String downloadPath = null;

    /** Current download filename. */
    String originalName = null;

    /** Input field for the new filename. */
    ValidatorEditText nameEditText;

    /**
     * Shared by the cancel and confirm buttons; created in initListeners and attached in
     * bindViews.
     */
    protected View.OnClickListener clickListener;

    /**
     * hintContainer and hintView are always shown or hidden together by updateHintVisibility.
     */
    private View hintContainer;
    private TextView hintView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * Creates the dialog for renaming the supplied download.
     *
     * @param context      The context of the dialog.
     * @param downloadPath The path of the download.
     * @param originalName The current name of the download file.
     */
    public RenameDownloadDialog(Context context, String downloadPath, String originalName) {
        super(context);
        this.downloadPath = downloadPath;
        this.originalName = originalName;
        // Pre-fills the field with the current name; the field must already be bound by the base
        // constructor here.
        nameEditText.setText(this.originalName);
        Editable etext = nameEditText.getText();
        // Puts the cursor after the last character, for example at index 10 for "report.pdf".
        Selection.setSelection(etext, etext.length());
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public void bindViews() {
        downloadContent = contentView.findViewById(R.id.download_content);

        titleView = (TextView) contentView.findViewById(R.id.title);

        hintView = (TextView) contentView.findViewById(R.id.hint);
        hintContainer = contentView.findViewById(R.id.hint_first);

        subtitleView = (TextView) contentView.findViewById(R.id.subtitle);

        nameEditText = (ValidatorEditText) contentView.findViewById(R.id.rename_filename_input);
        // init runs before any text is set, and the constructor fills in the original name
        // afterwards.
        nameEditText.init();

        cancelButton = (TextView) contentView.findViewById(R.id.button_cancel);
        confirmButton = (TextView) contentView.findViewById(R.id.button_confirm);
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

    }

    /**
     * Hides the hint views on Wi-Fi, shows them otherwise.
     */
    private void updateHintVisibility() {

        // Any network type other than Wi-Fi, including no connection, shows the hints.
        boolean isWifi = NetworkUtils.getInstance().getNetworkType(context) == NetworkUtils.TYPE_WIFI;
        if (isWifi) {
            hintContainer.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        } else {
            hintContainer.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initListeners() {
        clickListener = new RenameClickListener(this);
    }

    /**
     * Validates the typed name and queues the download. It returns without queuing when
     * validateName rejects the name, when the base name is blank or when the name starts with a
     * dot; those errors appear on the field, and RenameClickListener reads them to keep the dialog
     * open.
     */
    final void renameFile(Activity activity, String downloadPath, String originalName, ValidatorEditText nameEdit) {

        BrowserApplication app = BrowserApplication.getInstance();
        String noName = app.getString(R.string.warning_noname);
        String newName = validateName(nameEdit, originalName, noName);

        // A null or empty result means the field has an error, either just shown or already
        // present, so nothing is queued.
        if (TextUtils.isEmpty(newName))
            return;

        // Tracks a rename only when the typed text differs from the original name.
        if(!originalName.equals(nameEdit.getText().toString())) {
            StatisticsHelper.trackEvent("rename_downloadfile");
        }

        // An unchanged name is queued again under the original name, trimmed.
        if (newName.equals(originalName)) {
            DownloadTaskManager.getInstance().enqueueDownload(downloadPath,  (originalName.trim()), false);
        }else {

            // isNameChanged compares these two extensions, with null meaning no extension.
            String before = Util.getFileExtension(originalName);
            String after = Util.getFileExtension(newName);
            String filename = Util.stripFileExtension(newName);

            // A blank base name left after the extension is stripped is rejected with the no-name
            // warning.
            if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(filename.trim())) {
                nameEdit.showError(noName);
                return ;
            }

            // The pattern is matched against the trimmed name, so both ".hidden" and " ..txt"
            // count as starting with a dot.
            if(matchesPattern(newName, "\\.+.*")) {
                nameEdit.showError(app.getString(R.string.warning_end_with_point));
                return ;
            }

            // "Change" queues the typed base name with the typed extension (none if it was
            // removed); "Cancel" keeps the original extension on the typed base name.
            DialogListener modifyListener = new ModifySuffixListener(this, after, null, filename, downloadPath);

            // Both listeners capture the typed base name, so the choice made in the second dialog
            // only decides which extension is attached.
            DialogListener keepListener = new KeepSuffixListener(this, before, filename, downloadPath);

            // Only an extension change closes this dialog and hands queuing over to the
            // change-extension dialog; otherwise the download is queued right away.
            boolean canContinue = isNameChanged(before, after);
            if(canContinue) {
                // This dialog is dismissed first so that only the extension dialog remains on
                // screen.
                dismiss();
                DialogManager.showChangeExtensionDialog(activity, keepListener, modifyListener);
            }else {
                // With the extension unchanged, the name is rebuilt from the typed base name plus
                // the extension, or the base name alone when the original had none.
                String name = originalName;
                if(!TextUtils.isEmpty(filename)) {
                    if(TextUtils.isEmpty(before))
                        name = filename;
                    else
                        name = filename + "." + after;
                }
                DownloadTaskManager.getInstance().enqueueDownload(downloadPath, (name.trim()), false);
            }
        }
    }

    /**
     * Returns the entered filename, or null if it is empty, blank or has an error.
     */
    private String validateName(ValidatorEditText nameEdit, String originalName, String noName) {
        String fileName = null;
        String newName = nameEdit.getText().toString();


        // Empty or whitespace-only input shows the no-name error and leaves the result null.
        if (TextUtils.isEmpty(newName) || isBlank(newName))
            nameEdit.showError(noName);
        else {
            // Any error already on the field blocks the name, except the max-length hint, which is
            // accepted as a warning.
            if (TextUtils.isEmpty(nameEdit.getError()) || (nameEdit.getError() != null && nameEdit.getError().equals(nameEdit.getMaxNumHint()))) {
                fileName = newName;
            }
        }
        return fileName;
    }

    /**
     * Checks if a string matches the given regex.
     *
     * @param input The string to match.
     * @param pattern The regular expression.
     * @return true if the trimmed string matches, false if not or the input is
     *          <code>null</code>.
     */

    public static boolean matchesPattern(String input, String pattern) {
        if (input == null) {
            return false;
        }
        // String.matches requires the whole trimmed string to match, not just a prefix.
        return input.trim().matches(pattern);
    }

    /**
     * Determines whether the file extension was changed, added or removed.
     */
    private boolean isNameChanged(String before, String after) {

        // Examples: "pdf" to "txt" is a change, null to "txt" adds an extension, "pdf" to null
        // removes one, and null to null or "pdf" to "pdf" is no change.
        return (before == null && after != null) ||
                (before != null && after == null) ||
                (before != null && after != null && !after.equals(before));

    }

    /**
     * {@inheritDoc}
     *
     * Returns the rename download view layout resource.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.rename_download_view2;
    }

    /**
     * Full-screen changes are ignored here; colours are not reapplied.
     */
    @Override
    public void onFullScreenChanged() {

    }

    /**
     * Night mode is read from the full-screen state; the title and content switch to the night
     * colour, while the input keeps a single colour in both modes.
     */
    private void applyBackgrounds() {

        boolean nightMode = isNightMode();
        int contentBackground = nightMode ? R.color.basic_color_night_1 : android.R.color.white;
        titleView.setBackgroundResource(nightMode ? R.color.basic_color_night_1 : R.color.basic_color_3);
        downloadContent.setBackgroundResource(contentBackground);
        nameEditText.setBackgroundResource(R.color.download_edittext_input);
    }

    private void applyButtonBackgrounds() {

        cancelButton.setBackgroundResource(R.drawable.dialog_default_btn_bg);
        confirmButton.setBackgroundResource(R.drawable.dialog_default_btn_bg);
    }

    private void refreshNightMode() {
        if (isNightMode()) {
        }
    }

    /**
     * Starts from the day colours and overrides all four in night mode; cancel shares the title
     * colour, and confirm gets its own highlight colour.
     */
    private void applyTextColors() {
        int defaultTitleText = resolveColor(R.color.basic_color_22);
        int primaryText = resolveColor(R.color.basic_color_18);
        int editableText = resolveColor(R.color.basic_color_4);
        int highlightedButtonText = resolveColor(R.color.basic_color_6);
        if (isNightMode()) {
            defaultTitleText = resolveColor(R.color.basic_color_7);
            primaryText = resolveColor(R.color.basic_color_1_night);
            editableText = resolveColor(R.color.basic_color_1_night);
            highlightedButtonText = resolveColor(R.color.basic_color_1_night_text);
        }
        titleView.setTextColor(defaultTitleText);
        cancelButton.setTextColor(defaultTitleText);

        hintView.setTextColor(primaryText);
        subtitleView.setTextColor(primaryText);

        nameEditText.setTextColor(editableText);

        confirmButton.setTextColor(highlightedButtonText);
    }

    /**
     * The colour methods treat full-screen state as night mode.
     */
    private boolean isNightMode() {
        return FullScreenManager.getInstance().isFullScreen();
    }

    private int resolveColor(int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * Queues the download with the newly typed extension: suffix when non-empty, else extension
     * when given, else the bare base name. For example, base "report" with suffix "txt" queues
     * "report.txt", while an empty suffix and null extension queue "report".
     */
    static class ModifySuffixListener extends DialogListener {
        final RenameDownloadDialog downloadDialog;
        final String suffix;
        final String extension;
        final String baseName;
        final String downloadPath;

        ModifySuffixListener(RenameDownloadDialog downloadDialog, String suffix, String extension, String baseName, String downloadPath) {
            this.downloadDialog = downloadDialog;
            this.suffix = suffix;
            this.extension = extension;
            this.baseName = baseName;
            this.downloadPath = downloadPath;
        }

        @Override
        public void onClick(View v) {
            String fileName;
            if (TextUtils.isEmpty(this.suffix)) {
                fileName = TextUtils.isEmpty(this.extension) ? this.baseName : this.baseName + "." + this.extension;
            } else {
                fileName = this.baseName + "." + this.suffix;
            }
            DownloadTaskManager.getInstance().enqueueDownload(this.downloadPath, fileName.trim(), false);
            // Label "1" marks the change choice; KeepSuffixListener sends "0" for the keep choice.
            StatisticsHelper.trackEventWithLabel("rename_suffix_dialogshow", "1");
        }
    }

    /**
     * Queues the typed base name with the original extension, for example "report" and "pdf" give
     * "report.pdf"; with no original extension only "report" is queued.
     */
    static class KeepSuffixListener extends DialogListener {
        final RenameDownloadDialog downloadDialog;
        final String suffix;
        final String baseName;
        final String downloadPath;

        KeepSuffixListener(RenameDownloadDialog downloadDialog, String suffix, String baseName, String downloadPath) {
            this.downloadDialog = downloadDialog;
            this.suffix = suffix;
            this.baseName = baseName;
            this.downloadPath = downloadPath;
        }

        @Override
        public void onClick(View v) {
            String fileName = TextUtils.isEmpty(this.suffix) ? this.baseName : this.baseName + "." + this.suffix;
            DownloadTaskManager.getInstance().enqueueDownload(this.downloadPath, fileName.trim(), false);
            StatisticsHelper.trackEventWithLabel("rename_suffix_dialogshow", "0");
        }
    }
}
