/*
 * Static helpers that hold the browser settings. The search engine list comes from the database
 * through the DAO, while the chosen engine index, font size and clear-data choices live in
 * AppPrefs. Each engine getter reads the index and the full engine list afresh on every call. When
 * the index is outside the list, the getter falls back and writes 0 back so later calls start from
 * the first engine. Font size is stored as 125, 100 or 75 and mapped to and from the three list
 * positions built by getFontSizeOptions.
 */
package com.renmenia.browser.dialog.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.model.data.SiteInfo;
import com.renmenia.browser.model.data.SuggestItem;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览器设置信息工具类
 */
public class BrowserSettings {
    /**
     * Format string with two %s slots, the first after "Android" and the second before "Build", to
     * be filled with String.format.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android %s; %s Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.76 Mobile Safari/537.36";

    /**
     * 获取搜索引擎列表
     */
    public static List<SiteInfo> getSearchEngines() {
        // Queries the whole table on each call, so an index is only meaningful against the list
        // just read.
        return DaoFactory.getInstance(BrowserApplication.getInstance()).getSearchEngineDao().getAll();
    }

    /**
     * 获取当前选中的搜索引擎
     */
    public static int getSearchEngineIndex() {

        // Returns the stored selection as is; unlike the current-engine getters below, it does not
        // check it against the engine list.
        return AppPrefs.getBrowserInt("setting_search_engine");

    }

    /**
     * 设置选中的搜索引擎
     */
    public static void setSearchEngineIndex(int selectIndex) {

        AppPrefs.setBrowserInt("setting_search_engine", selectIndex);

    }

    /**
     * get the search engine name at the given index, falling back to the default engine.
     */
    public static String getSearchEngineNameAt(int index) {

        List<SiteInfo> engines = BrowserSettings.getSearchEngines();
        int size = engines.size();

        // The fallback covers an empty list and an index at or past the end, e.g. index 3 with 3
        // engines; it also resets the stored selection to 0, although the index checked here is
        // the argument, not the stored one.
        if (size > 0 && index < size) {
            return engines.get(index).getTitle();
        } else {
            AppPrefs.setBrowserInt("setting_search_engine", 0);
            return "360";
        }

    }

    /**
     * get current search engine name.
     */
    public static String getCurrentSearchEngineName() {

        int index = AppPrefs.getBrowserInt("setting_search_engine");
        List<SiteInfo> engines = BrowserSettings.getSearchEngines();
        int size = engines.size();

        if (size > 0 && index < size) {
            return engines.get(index).getTitle();
        } else {
            AppPrefs.setBrowserInt("setting_search_engine", 0);
            return "360";
        }

    }

    /**
     * get current search engine icon.
     */
    public static void loadSearchEngineIcon(Context context, ImageView imageView) {

        // A null or empty URL, which the getter returns when no engine is at the stored index,
        // leaves the ImageView unchanged.
        String url = getCurrentSearchEngineIconUrl();
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance(context).displayImage(url, imageView);
        }

    }

    /**
     * Get the current search engine icon url
     */
    public static String getCurrentSearchEngineIconUrl() {

        int index = AppPrefs.getBrowserInt("setting_search_engine");
        List<SiteInfo> engines = BrowserSettings.getSearchEngines();
        int size = engines.size();

        if (size > 0 && index < size) {
            return engines.get(index).getIconUrl();
        } else {
            AppPrefs.setBrowserInt("setting_search_engine", 0);
            // Unlike the name getters, which fall back to "360", the URL getters return null when
            // no engine matches.
            return null;
        }
    }

    /**
     * Get the current search engine url.
     */
    public static String getCurrentSearchEngineUrl() {

        int index = AppPrefs.getBrowserInt("setting_search_engine");
        List<SiteInfo> engines = BrowserSettings.getSearchEngines();
        int size = engines.size();

        if (size > 0 && index < size) {
            return engines.get(index).getUrl();
        } else {
            AppPrefs.setBrowserInt("setting_search_engine", 0);
            return null;
        }

    }

    /**
     * 获取字体大小选项列表
     */
    public static List<SuggestItem> getFontSizeOptions(Context context) {
        // Options are added as large, normal, small, so positions 0, 1, 2 match the indexes used
        // by getFontSizeIndex and setFontSize; each item's type comes from an integer resource.
        List<SuggestItem> options = new ArrayList<SuggestItem>();
        SuggestItem largeItem = new SuggestItem();

        largeItem.setWord(context.getResources().getString(R.string.text_size_large));
        largeItem.setType(context.getResources().getInteger(R.integer.text_size_large_num));
        options.add(largeItem);

        SuggestItem normalItem = new SuggestItem();
        normalItem.setWord(context.getResources().getString(R.string.text_size_normal));
        normalItem.setType(context.getResources().getInteger(R.integer.text_size_normal_num));
        options.add(normalItem);

        SuggestItem smallItem = new SuggestItem();
        smallItem.setWord(context.getResources().getString(R.string.text_size_small));
        smallItem.setType(context.getResources().getInteger(R.integer.text_size_small_num));
        options.add(smallItem);

        return options;
    }

    /**
     * 获取当前字体大小选项索引
     */
    public static int getFontSizeIndex() {
        // Starts at 1, the normal position, so an unset or unrecognised stored value maps to
        // normal; e.g. stored 75 gives 2 and stored 100 gives 1.
        int index = 1;

        switch (AppPrefs.getBrowserInt("setting_font_size")) {
            case 125:
                index = 0;
                break;
            case 75:
                index = 2;
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * 获取当前字体大小选项文字标签资源id
     */
    public static int getFontSizeLabelRes() {
        // Same mapping as getFontSizeIndex but to a label resource; any value other than 125 or 75
        // shows the normal label.
        int res = R.string.text_size_normal;
        switch (AppPrefs.getBrowserInt("setting_font_size")) {
            case 125:
                res = R.string.text_size_large;
                break;
            case 75:
                res = R.string.text_size_small;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * 设置当前字体大小
     *
     * @param index 选项索引
     */
    public static void setFontSize(int index) {
        // Inverse of getFontSizeIndex: 0 stores 125, 2 stores 75, and 1 or any other index stores
        // 100, so setFontSize(i) then getFontSizeIndex() returns i for 0, 1 and 2.
        int fontSize = 100;
        switch (index) {
            case 0:
                fontSize = 125;
                break;
            case 2:
                fontSize = 75;
                break;
            default:
                break;
        }
        AppPrefs.setBrowserInt("setting_font_size", fontSize);

    }

    /**
     * Get Clear DATA item labels
     */
    public static String[] getItemLabels(Context context) {
        return context.getResources().getStringArray(R.array.clear_data_arrays);
    }

    public static boolean[] getClearDataFlags() {

        // Flag order is input, history, cache, cookies, form, the same order setClearDataFlag uses
        // for its index; each flag defaults to true when never set.
        boolean[] flags = new boolean[5];

        flags[0] = AppPrefs.getBrowserBooleanWithDefault("key_clear_data_input", true);
        flags[1] = AppPrefs.getBrowserBooleanWithDefault("key_clear_data_history", true);
        flags[2] = AppPrefs.getBrowserBooleanWithDefault("key_clear_data_cache", true);
        flags[3] = AppPrefs.getBrowserBooleanWithDefault("key_clear_data_cookies", true);
        flags[4] = AppPrefs.getBrowserBooleanWithDefault("key_clear_data_form", true);

        return flags;
    }

    public static void setClearDataFlag(int index, boolean checked) {

        // An index outside 0 to 4 matches no case and stores nothing.
        switch (index) {
            case 0:
                AppPrefs.setBrowserBoolean("key_clear_data_input", checked);
                break;
            case 1:
                AppPrefs.setBrowserBoolean("key_clear_data_history", checked);
                break;
            case 2:
                AppPrefs.setBrowserBoolean("key_clear_data_cache", checked);
                break;
            case 3:
                AppPrefs.setBrowserBoolean("key_clear_data_cookies", checked);
                break;
            case 4:
                AppPrefs.setBrowserBoolean("key_clear_data_form", checked);
                break;

        }

    }

    public static String getUnsetValue() {
        return null;
    }
}
