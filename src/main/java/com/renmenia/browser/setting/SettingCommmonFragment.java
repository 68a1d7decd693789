/*
 * Runs the common settings page: clear browsing data, search engine, font size, restore defaults
 * and the update check. All row clicks go through one CommonSettingClickListener, which calls the
 * package-private methods here. These open ClearDataActivity or a DialogManager dialog, and the
 * dialog listeners store the choice in BrowserSettings and refresh the shown value. Restoring
 * defaults asks for confirmation first, then wipes browser preferences and writes back the default
 * search engine, font size and clear-data selection.
 */
package com.renmenia.browser.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hunter.lib.DotTextView;
import com.renmenia.browser.R;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.dialog.core.BrowserSettings;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DeviceInfo;
import com.renmenia.browser.utils.StatisticsHelper;
import com.renmenia.browser.utils.ToastUtils;

/**
 * 常用设置
 */

public class SettingCommmonFragment extends SettingBaseFragment {

    private TextView clearDataTitle;
    private TextView searchEngineValue;

    private TextView searchEngineTitle;
    private TextView fontSizeTitle;
    private TextView fontSizeValue;

    private DotTextView updateTitle;
    private TextView updateValue;
    private Button resetButton;
    /**
     * The host activity, taken in onCreate; used for dialogs, the clear-data intent and the update
     * check, and cast to Activity for the restore toast.
     */
    Context context;

    private View.OnClickListener itemClickListener = new CommonSettingClickListener(this);
    /**
     * id is the index picked in the dialog; it is stored before the refresh so the label reads the
     * new engine, and the logged label is that engine's URL.
     */
    private DialogListener searchEngineListener = new DialogListener() {
        @Override
        public void onItemSelected(int id) {
            BrowserSettings.setSearchEngineIndex(id);
            refreshSearchEngine();
            StatisticsHelper
                    .trackEventWithLabel("searchengine_selected", BrowserSettings.getCurrentSearchEngineUrl());
        }
    };

    /**
     * Stores the chosen size index, redraws its label and logs the index, so choosing 2 logs "2".
     */
    private DialogListener fontSizeListener = new DialogListener() {
        @Override
        public void onItemSelected(int id) {
            BrowserSettings.setFontSize(id);
            refreshFontSize();
            StatisticsHelper.trackEventWithLabel("fontsize_selected", String.valueOf(id));
        }
    };

    /**
     * Only confirming the reset dialog runs the restore; dismissing it changes nothing.
     */
    public DialogListener resetListener = new DialogListener() {
        @Override
        public void onConfirm(View view) {
            performRestore();
            StatisticsHelper.trackEvent("confirm_restore");
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_common, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated so that titleView and divider are already found.
        bindViews(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void bindViews(View view) {
        titleView.setText(R.string.common_setting_title);

        divider.setVisibility(View.GONE);

        // Each row reuses the same item layout, so titles and values are looked up inside the row
        // view, not in the whole page.
        View clearDataRow = view.findViewById(R.id.commom_cleardata);
        clearDataTitle = (TextView) clearDataRow.findViewById(R.id.sp_item_title);

        View searchEngineRow = view.findViewById(R.id.commom_searchengine);
        searchEngineTitle = (TextView) searchEngineRow.findViewById(R.id.sp_item_title);
        searchEngineValue = (TextView) searchEngineRow.findViewById(R.id.sp_item_value);

        View fontSizeRow = view.findViewById(R.id.commom_fontsize);
        fontSizeTitle = (TextView) fontSizeRow.findViewById(R.id.sp_item_title);
        fontSizeValue = (TextView) fontSizeRow.findViewById(R.id.sp_item_value);

        View resetRow = view.findViewById(R.id.commom_restore);
        // The listener goes on this button, not on the restore row, so the click id seen is
        // sp_item_clear_button.
        resetButton = (Button) resetRow.findViewById(R.id.sp_item_clear_button);

        View updateRow = view.findViewById(R.id.commom_update);
        // The update row's value shows the version name.
        updateTitle = (DotTextView) updateRow.findViewById(R.id.sp_item_title);
        updateValue = (TextView) updateRow.findViewById(R.id.sp_item_value);


        searchEngineRow.setOnClickListener(itemClickListener);
        fontSizeRow.setOnClickListener(itemClickListener);
        resetButton.setOnClickListener(itemClickListener);
        clearDataRow.setOnClickListener(itemClickListener);
        updateRow.setOnClickListener(itemClickListener);

        // Labels are filled only after every view field is set, because setLabels touches each of
        // them.
        setLabels();
    }

    final void openClearData() {
        Intent intent = new Intent(context, ClearDataActivity.class);
        context.startActivity(intent);
        // Logged when the page opens; the selection shown there is read from
        // BrowserSettings.getClearDataFlags.
        StatisticsHelper.trackEvent("cleardata_dialog_show");
    }

    final void openSearchEngineDialog() {
        StatisticsHelper.trackEventWithLabel("searchengine_dialogshow", "0");
        DialogManager.showSearchEngineDialog(context, searchEngineListener);
    }

    final void openFontSizeDialog() {
        DialogManager.showFontSizeDialog(context, fontSizeListener);
    }

    final void restoreDefaults() {
        StatisticsHelper.trackEvent("restore_default_settings");
        DialogManager.showResetSettingsDialog(context, resetListener);
    }

    final void performRestore() {
        // Preferences are cleared first, then the defaults are written explicitly: engine index 0
        // and font size index 1, each followed by a refresh so the rows show them.
        AppPrefs.clearBrowserPrefs();

        BrowserSettings.setSearchEngineIndex(0);
        refreshSearchEngine();

        BrowserSettings.setFontSize(1);
        refreshFontSize();

        // Runs last, so every clear-data option ends up selected after the reset.
        selectAllClearItems();
        ToastUtils.showToast((Activity) context, R.string.restore_succ);
    }

    final void refreshSearchEngine() {
        searchEngineValue.setText(BrowserSettings.getCurrentSearchEngineName());
    }

    final void refreshFontSize() {
        fontSizeValue.setText(BrowserSettings.getFontSizeLabelRes());
    }

    private void selectAllClearItems() {
        // The array is used only for its length; each index is then set to true through the
        // setter, so five flags lead to five setClearDataFlag calls.
        final boolean[] checkedFlags = BrowserSettings.getClearDataFlags();
        for (int i = 0; i < checkedFlags.length; i++) {
            BrowserSettings.setClearDataFlag(i, true);
        }
    }


    /**
     * Static titles first, then the two values that depend on stored settings.
     */
    private void setLabels() {
        searchEngineTitle.setText(R.string.search_engine_title);
        fontSizeTitle.setText(R.string.font_size_label);
        clearDataTitle.setText(R.string.clear_data_title);
        resetButton.setText(R.string.common_restore);
        updateTitle.setText(R.string.update_label);
        updateValue.setText(DeviceInfo.getAppVersionName());
        refreshSearchEngine();
        refreshFontSize();
    }


    @Override
    public void onBackAction() {
        // Shows the menu page that opened this one and removes this page.
        switchFragment(true, parent, this);


    }

}
