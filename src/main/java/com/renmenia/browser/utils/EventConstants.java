/*
 * Holds string constants whose values are lowercase snake_case identifiers for browser actions.
 * They cover tabs, downloads, menu buttons, settings, search, scanning and bookmarks, plus the
 * digit strings 0 to 4.
 */
package com.renmenia.browser.utils;

/**
 * Holds only static constants and no state.
 */
public class EventConstants {
    /**
     * One final declaration defines every field as a compile-time String constant, so the compiler
     * copies the values into each class that reads them, and those classes must be recompiled
     * after a value changes. Renaming a field changes no data, but editing a value changes the
     * string every caller receives. zeroValue to fourValue are text, not ints.
     */
    public static final String
    removeAllTabs = "remove_all_tabs", createNewTab = "create_new_tab",

    incognitoMode = "incognito_mode",

    renameDownloadfile = "rename_downloadfile",

    renameSuffixDialogShow = "rename_suffix_dialogshow",

    downloadedfileSelected = "downloadedfile_selected",

    emptyDownloadfilesDialogShow = "empty_downloadfiles_dialogshow",

    deleteDownloadfileDialogShow = "delete_downloadfile_dialogshow",

    savePicture = "save_picture",

    loadNewWebpage = "load_new_webpage", loadBackgroundWebpage = "load_background_webpage",

    longpressCopyUrl = "longpress_copyurl",

    commonSetting = "common_setting",

    feedback = "feedback", aboutApp = "about_app",

    vote = "vote",

    cleardataDialogShow = "cleardata_dialog_show",

    cleardataSelected = "cleardata_selected",

    fontsizeSelected = "fontsize_selected",

    manualCheckUpdate = "manual_check_update",

    cancelUpdate = "cancel_update", confirmUpdate = "confirm_update",

    restoreDefaultSettings = "restore_default_settings", confirmRestore = "confirm_restore",

    scanSucceed = "scan_succeed", scanFail = "scan_fail",

    zeroValue = "0",

    scanOpenLights = "scan_open_lights", scanOpenAlbum = "scan_open_album", scanAlbumSucceed = "scan_album_succeed", scanAlbumFail = "scan_album_fail",

    homepageWebsiteClick = "homepage_website_click",

    searchAssociateFillin = "search_associate_fillin", addressbarStartSearch = "addressbar_start_search",

    emptySearchHistory = "empty_search_history",

    addressbarRefresh = "addressbar_refresh",

    sceneryShow = "scenery_show", sceneryHotwordsClick = "scenery_hotwords_click",

    oneValue = "1", twoValue = "2", threeValue = "3", fourValue = "4",

    menuBack = "menu_back", menuForward = "menu_forward", menuMenu = "menu_menu", menuTabs = "menu_tabs", menuHome = "menu_home",

    homepageSearchClick = "homepage_search_click",

    searchengineDialogShow = "searchengine_dialogshow",

    searchengineSelected = "searchengine_selected",

    scanClick = "scan_click",

    menuBookmarkHistory = "menu_bookmark_history", menuDownload = "menu_download", menuSettings = "menu_settings", menuAddBookmark = "menu_add_bookmark", menuRefresh = "menu_refresh", menuSmartNopicture = "menu_smart_nopicture",

    bookmarkHistory = "bookmark_history", bookmarkEditClick = "bookmark_edit_click", createNewbookmarkFolder = "create_newbookmark_folder",

    emptyhistoryDialogShow = "emptyhistory_dialogshow", deletehistoryDialogShow = "deletehistory_dialogshow",

    removeOneTab = "remove_one_tab";
}
