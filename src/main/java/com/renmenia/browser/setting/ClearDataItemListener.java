/*
 * Toggles one clear-data option per row tap and keeps the checkbox, the activity's shared flags,
 * the clear button state and the stored setting in step.
 */
package com.renmenia.browser.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.renmenia.browser.dialog.core.BrowserSettings;

/**
 * 清空内容选项
 */

class ClearDataItemListener implements AdapterView.OnItemClickListener {

    final ClearDataActivity activity;

    ClearDataItemListener(ClearDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Relies on the ClearDataViewHolder tag that ClearDataAdapter sets on every row.
        ClearDataViewHolder holder = (ClearDataViewHolder) view.getTag();
        CheckBox checkBox = holder.checkBox;
        // The new value comes from the checkbox, so tapping a checked row writes false to all
        // three places.
        boolean checked = checkBox.isChecked();
        checkBox.setChecked(!checked);
        activity.checkedItems[position] = !checked;
        activity.updateClearButton();
        BrowserSettings.setClearDataFlag(position, !checked);
    }

}
