/*
 * Lets the user pick which kinds of browsing data to erase, then erases them. The selection is a
 * boolean array from BrowserSettings. The same array object is shared with ClearDataAdapter, which
 * draws the checkboxes, and with ClearDataItemListener, which flips entries and stores them. Each
 * change re-runs updateClearButton, so the clear button is enabled only while something is
 * selected. The button opens a confirmation dialog, and only its confirm callback clears the
 * checked types through WebSettingsManager, closes the screen, shows a toast and logs each chosen
 * index.
 */
package com.renmenia.browser.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.BrowserSettings;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.home.base.BaseActivity;
import com.renmenia.browser.home.webview.WebSettingsManager;
import com.renmenia.browser.utils.StatisticsHelper;

public class ClearDataActivity extends BaseActivity {
    /**
     * Set to this same instance in initViews; the listener classes reach finish() and the dialog
     * context through it.
     */
    Activity activity;
    private ImageView backButton;
    private TextView titleView;
    private ListView listView;
    private Button clearButton;
    private ClearDataAdapter adapter;
    /**
     * Indexed by list position; it is the same array object given to the adapter, so a write from
     * the item listener shows in the checkboxes without copying.
     */
    boolean[] checkedItems;

    /**
     * List positions double as data types: position i is passed straight to clearDataOfType, so
     * row order in the adapter must follow these values.
     */
    private static final int TYPE_CACHE = 0;
    private static final int TYPE_HISTORY = 1;
    private static final int TYPE_ICONS = 2;
    private static final int TYPE_COOKIES = 3;
    private static final int TYPE_FORM_DATA = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleardata);
        initViews();
        // Runs after initViews because it needs clearButton and checkedItems; with every flag
        // false the button starts disabled.
        updateClearButton();
    }

    private void initViews() {
        activity = this;
        backButton = (ImageView) findViewById(R.id.actionbar_back);
        titleView = (TextView) findViewById(R.id.actionbar_title);
        clearButton = (Button) findViewById(R.id.actionbar_cleardata_clearbutton);
        listView = (ListView) findViewById(R.id.cleardata_listview);

        checkedItems = BrowserSettings.getClearDataFlags();

        adapter = new ClearDataAdapter(this, checkedItems);
        titleView.setText(R.string.clear_data_title);

        listView.setAdapter(adapter);
        backButton.setOnClickListener(backListener);
        listView.setOnItemClickListener(itemClickListener);
        clearButton.setOnClickListener(clearClickListener);
    }

    private View.OnClickListener backListener = new ClearDataBackListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new ClearDataItemListener(this);

    private View.OnClickListener clearClickListener = new ClearDataButtonListener(this);

    final void updateClearButton() {
        clearButton.setEnabled(hasSelection());
    }

    /**
     * Stops at the first true flag; an empty array or all-false flags give false.
     */
    private boolean hasSelection() {
        boolean has = false;
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Runs only when the confirmation dialog is accepted; logging comes after clearing and reads
     * the same checkedItems, so it records exactly the types that were cleared.
     */
    DialogListener confirmListener = new DialogListener() {
        @Override
        public void onConfirm(View view) {
            clearSelectedData();
            finish();
            Toast.makeText(activity, R.string.clear_data_succ, Toast.LENGTH_SHORT).show();
            logSelectedItems();
        }
    };

    protected void clearSelectedData() {
        // Loops over the list's row count (five, from the adapter), so flags
        // {true,false,false,true,false} clear the cache (0) and cookies (3).
        final int count = listView.getCount();
        for (int i = 0; i < count; i++) {
            if (checkedItems[i]) {
                clearDataOfType(i);
            }
        }
    }

    /**
     * A position outside 0 to 4 reaches the default branch and clears nothing.
     */
    private void clearDataOfType(int position) {
        switch (position) {
            case TYPE_CACHE:
                WebSettingsManager.getInstance().clearCache();
                break;
            case TYPE_COOKIES:
                WebSettingsManager.getInstance().clearCookies();
                break;
            case TYPE_FORM_DATA:
                WebSettingsManager.getInstance().clearFormData();
                break;
            case TYPE_HISTORY:
                WebSettingsManager.getInstance().clearHistory();
                break;
            case TYPE_ICONS:
                WebSettingsManager.getInstance().clearIcons();
                // 网站本地存储也一并清空
                WebSettingsManager.getInstance().clearWebStorage();
                break;
            default:
                break;
        }
    }

    /**
     * Sends one event per checked position with the index as its label, so positions 0 and 3 give
     * labels "0" and "3".
     */
    final void logSelectedItems() {
        final int count = listView.getCount();
        for (int i = 0; i < count; i++) {
            if (checkedItems[i]) {
                StatisticsHelper
                        .trackEventWithLabel("cleardata_selected", String.valueOf(i));
            }
        }
    }

}
