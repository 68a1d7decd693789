package com.renmenia.browser;

/**
 * Integer IDs of the app's string resources. Callers pass them to Context.getString or
 * Resources.getString to get the text. Each value follows Android's 0xPPTTEEEE layout: 0x7f is the
 * app package, 0x07 is the type byte these strings share, and the low 16 bits are the entry index.
 * For example, app_name is 0x7f07001a, so its entry index is 0x1a = 26. Every field is a static
 * final int with a constant initializer, so Java copies the number into each class that reads it.
 * Changing a value here therefore leaves already-compiled callers holding the old number, so these
 * IDs and every class that uses them must be rebuilt together with the packaged resource table.
 */
public final class R$string {
        /**
         * The abc_ block is sorted by name, not by ID. The first thirteen names here take indices
         * 0x00 to 0x0c in order. The four names at 0x0d to 0x10 are spread among them by alphabet.
         * Always look an ID up by name, never by its position or by counting from a neighbour.
         */
        public static final int abc_action_bar_home_description = 0x7f070000;
        /**
         * This name sorts between 0x7f070000 and 0x7f070001, yet its entry index is 0x0d = 13, not
         * 1.
         */
        public static final int abc_action_bar_home_description_format = 0x7f07000d;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f07000e;
        public static final int abc_action_bar_up_description = 0x7f070001;
        public static final int abc_action_menu_overflow_description = 0x7f070002;
        public static final int abc_action_mode_done = 0x7f070003;
        public static final int abc_activity_chooser_view_see_all = 0x7f070004;
        public static final int abc_activitychooserview_choose_application = 0x7f070005;
        /**
         * Entry index 0x0f = 15, although it sorts before the search view IDs at 0x06 to 0x0a.
         */
        public static final int abc_search_hint = 0x7f07000f;
        public static final int abc_searchview_description_clear = 0x7f070006;
        public static final int abc_searchview_description_query = 0x7f070007;
        public static final int abc_searchview_description_search = 0x7f070008;
        public static final int abc_searchview_description_submit = 0x7f070009;
        public static final int abc_searchview_description_voice = 0x7f07000a;
        public static final int abc_shareactionprovider_share_with = 0x7f07000b;
        public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
        public static final int abc_toolbar_collapse_description = 0x7f070010;
        /**
         * From here to the end, indices rise by one in name order with no gaps. They start at 0x11
         * = 17, right after the seventeen abc_ entries at 0x00 to 0x10.
         */
        public static final int about_contact = 0x7f070011;
        public static final int about_description = 0x7f070012;
        public static final int about_logo_text = 0x7f070013;
        public static final int about_renmenia = 0x7f070014;
        public static final int action = 0x7f070015;
        public static final int add_book = 0x7f070016;
        public static final int add_bookmark_succes = 0x7f070017;
        public static final int add_new_file = 0x7f070018;
        /**
         * This int is only the resource ID. The key text itself comes from getString with this ID.
         * Passing the number where the key string is expected sends an unrelated value.
         */
        public static final int ali_baichuan_feedback_key = 0x7f070019;
        public static final int app_name = 0x7f07001a;
        public static final int book = 0x7f07001b;
        public static final int bookhistory = 0x7f07001c;
        public static final int bookmark = 0x7f07001d;
        public static final int bookmark_address = 0x7f07001e;
        public static final int bookmark_address_empty = 0x7f07001f;
        public static final int bookmark_address_invalid = 0x7f070020;
        public static final int bookmark_bottom_menu_complete = 0x7f070021;
        public static final int bookmark_bottom_menu_delete = 0x7f070022;
        public static final int bookmark_bottom_menu_modify = 0x7f070023;
        public static final int bookmark_bottom_menu_move = 0x7f070024;
        public static final int bookmark_edite_folder = 0x7f070025;
        public static final int bookmark_empty = 0x7f070026;
        public static final int bookmark_modify_complete = 0x7f070027;
        public static final int bookmark_move = 0x7f070028;
        public static final int bookmark_move_text = 0x7f070029;
        public static final int bookmark_name = 0x7f07002a;
        public static final int bookmark_needs_title = 0x7f07002b;
        public static final int bookmark_needs_url = 0x7f07002c;
        public static final int bookmark_title_empty = 0x7f07002d;
        public static final int camera_error = 0x7f07002e;
        public static final int capture_title = 0x7f07002f;
        public static final int check_network = 0x7f070030;
        public static final int choose_upload = 0x7f070031;
        public static final int clean_data_success = 0x7f070032;
        public static final int clear_data_cache = 0x7f070033;
        public static final int clear_data_cookies = 0x7f070034;
        public static final int clear_data_dialog_msg = 0x7f070035;
        public static final int clear_data_form = 0x7f070036;
        public static final int clear_data_history = 0x7f070037;
        public static final int clear_data_input = 0x7f070038;
        public static final int clear_data_title = 0x7f070039;
        public static final int close_all_multi_window = 0x7f07003a;
        public static final int close_incognito = 0x7f07003b;
        public static final int close_intelligence_noimage = 0x7f07003c;
        public static final int config_carrier_resource = 0x7f07003d;
        public static final int confirm = 0x7f07003e;
        public static final int create_folder_complete = 0x7f07003f;
        public static final int current_dir_no_use = 0x7f070040;
        public static final int delete_history_text = 0x7f070041;
        public static final int dialog_cancel = 0x7f070042;
        public static final int dialog_clear_up = 0x7f070043;
        public static final int dialog_confirm = 0x7f070044;
        public static final int dialog_delete = 0x7f070045;
        public static final int dialog_delete_choose_message = 0x7f070046;
        public static final int dialog_delete_file = 0x7f070047;
        public static final int dialog_delete_folder = 0x7f070048;
        public static final int dialog_delete_history = 0x7f070049;
        public static final int dialog_delete_record_info = 0x7f07004a;
        public static final int dialog_delete_seleted = 0x7f07004b;
        public static final int dialog_download_cancel = 0x7f07004c;
        public static final int dialog_download_ensure = 0x7f07004d;
        public static final int dialog_download_flow = 0x7f07004e;
        public static final int dialog_download_flow_reason = 0x7f07004f;
        public static final int dialog_download_title = 0x7f070050;
        public static final int dialog_download_toast = 0x7f070051;
        public static final int dialog_empty_history_msg = 0x7f070052;
        public static final int dialog_empty_offline_web = 0x7f070053;
        public static final int dialog_empty_title = 0x7f070054;
        public static final int dialog_exit = 0x7f070055;
        public static final int dialog_modify = 0x7f070056;
        public static final int dialog_ok = 0x7f070057;
        public static final int dialog_rename = 0x7f070058;
        public static final int dialog_share = 0x7f070059;
        public static final int double_click_quit = 0x7f07005a;
        public static final int download_complete = 0x7f07005b;
        public static final int download_data_null = 0x7f07005c;
        public static final int download_dialog_detail = 0x7f07005d;
        public static final int download_dialog_open = 0x7f07005e;
        public static final int download_dialog_title = 0x7f07005f;
        public static final int download_file_name = 0x7f070060;
        public static final int download_file_path = 0x7f070061;
        public static final int download_notifi_network_error = 0x7f070062;
        public static final int download_notifi_successful = 0x7f070063;
        public static final int download_or_open_content = 0x7f070064;
        public static final int download_path_modify = 0x7f070065;
        public static final int download_progress = 0x7f070066;
        public static final int download_speed = 0x7f070067;
        public static final int download_status_fail = 0x7f070068;
        public static final int download_status_pause = 0x7f070069;
        public static final int download_status_pending_device_no_found = 0x7f07006a;
        public static final int download_status_pending_wait_net = 0x7f07006b;
        public static final int download_status_wait = 0x7f07006c;
        public static final int download_unknown_file_size = 0x7f07006d;
        public static final int download_unknown_total_size = 0x7f07006e;
        public static final int downloading = 0x7f07006f;
        public static final int drm_file_unsupported = 0x7f070070;
        public static final int duplicate_bookmark = 0x7f070071;
        public static final int duplicated_bookmark_ensure = 0x7f070072;
        public static final int duplicated_bookmark_warning = 0x7f070073;
        public static final int error_creditcard_number_not_valid = 0x7f070074;
        public static final int error_date_not_valid = 0x7f070075;
        public static final int error_domain_not_valid = 0x7f070076;
        public static final int error_email_address_not_valid = 0x7f070077;
        public static final int error_field_must_not_be_empty = 0x7f070078;
        public static final int error_invalid_character = 0x7f070079;
        public static final int error_ip_not_valid = 0x7f07007a;
        public static final int error_notvalid_personfullname = 0x7f07007b;
        public static final int error_notvalid_personname = 0x7f07007c;
        public static final int error_only_numeric_digits_allowed = 0x7f07007d;
        public static final int error_only_numeric_digits_range_allowed = 0x7f07007e;
        public static final int error_only_standard_letters_are_allowed = 0x7f07007f;
        public static final int error_phone_not_valid = 0x7f070080;
        public static final int error_this_field_cannot_contain_special_character = 0x7f070081;
        public static final int error_url_not_valid = 0x7f070082;
        public static final int external_storage_no_enough_memory_retry = 0x7f070083;
        public static final int filename_maximum_prompt = 0x7f070084;
        public static final int folder_modify_complete = 0x7f070085;
        public static final int folder_needs_title = 0x7f070086;
        public static final int font_size_big_type = 0x7f070087;
        public static final int font_size_normal_type = 0x7f070088;
        public static final int font_size_small_type = 0x7f070089;
        public static final int geolocation_permissions_prompt_dont_share = 0x7f07008a;
        public static final int geolocation_permissions_prompt_message = 0x7f07008b;
        public static final int geolocation_permissions_prompt_remember = 0x7f07008c;
        public static final int geolocation_permissions_prompt_share = 0x7f07008d;
        public static final int geolocation_permissions_prompt_toast_allowed = 0x7f07008e;
        public static final int geolocation_permissions_prompt_toast_disallowed = 0x7f07008f;
        public static final int has_bookmark_folder = 0x7f070090;
        public static final int hint_loaderror = 0x7f070091;
        public static final int history = 0x7f070092;
        public static final int history_empty = 0x7f070093;
        public static final int internal_storage_no_enough_memory_retry = 0x7f070094;
        public static final int invalidate_filename = 0x7f070095;
        public static final int max_tabs_warning = 0x7f070096;
        public static final int music = 0x7f070097;
        public static final int nav_tab_title = 0x7f070098;
        public static final int network_error = 0x7f070099;
        public static final int new_tab = 0x7f07009a;
        public static final int no_img = 0x7f07009b;
        public static final int no_network = 0x7f07009c;
        public static final int no_sdcard_exit = 0x7f07009d;
        public static final int offline_lose = 0x7f07009e;
        public static final int offline_open = 0x7f07009f;
        public static final int ok = 0x7f0700a0;
        public static final int open_content = 0x7f0700a1;
        public static final int open_incognito = 0x7f0700a2;
        public static final int open_intelligence_noimage = 0x7f0700a3;
        public static final int page_info = 0x7f0700a4;
        public static final int page_info_address = 0x7f0700a5;
        public static final int page_info_view = 0x7f0700a6;
        public static final int password = 0x7f0700a7;
        public static final int please_input_file_name = 0x7f0700a8;
        public static final int please_input_new_folder_name = 0x7f0700a9;
        public static final int popoup_menu_copy = 0x7f0700aa;
        public static final int popoup_menu_copy_link = 0x7f0700ab;
        public static final int popoup_menu_delete_bookmark = 0x7f0700ac;
        public static final int popoup_menu_delete_history = 0x7f0700ad;
        public static final int popoup_menu_edit_bookmark = 0x7f0700ae;
        public static final int popoup_menu_email = 0x7f0700af;
        public static final int popoup_menu_openurl = 0x7f0700b0;
        public static final int popoup_menu_openurl_background = 0x7f0700b1;
        public static final int popoup_menu_phone = 0x7f0700b2;
        public static final int popoup_menu_save_image = 0x7f0700b3;
        public static final int popoup_menu_send_navigation = 0x7f0700b4;
        public static final int quit_clear_record_checkbox_description = 0x7f0700b5;
        public static final int quit_clear_record_dialog_title = 0x7f0700b6;
        public static final int ready_close_incognito = 0x7f0700b7;
        public static final int ready_open_incognito = 0x7f0700b8;
        public static final int reload = 0x7f0700b9;
        public static final int remove_bookmark_succes = 0x7f0700ba;
        public static final int reset_default_setting = 0x7f0700bb;
        public static final int reset_default_setting_dialog_msg = 0x7f0700bc;
        public static final int reset_default_setting_ensure = 0x7f0700bd;
        public static final int reset_default_setting_msg = 0x7f0700be;
        public static final int root_folder = 0x7f0700bf;
        public static final int save_content = 0x7f0700c0;
        public static final int scan_failed = 0x7f0700c1;
        public static final int scanning = 0x7f0700c2;
        public static final int search_engine_baidu = 0x7f0700c3;
        public static final int security_warning = 0x7f0700c4;
        public static final int select_picture = 0x7f0700c5;
        public static final int setting = 0x7f0700c6;
        public static final int setting_about = 0x7f0700c7;
        public static final int setting_clear_data = 0x7f0700c8;
        public static final int setting_common = 0x7f0700c9;
        public static final int setting_feedback = 0x7f0700ca;
        public static final int setting_font_size = 0x7f0700cb;
        public static final int setting_reset = 0x7f0700cc;
        public static final int setting_search_engine = 0x7f0700cd;
        public static final int setting_update = 0x7f0700ce;
        public static final int setting_vote = 0x7f0700cf;
        public static final int sign_in_to = 0x7f0700d0;
        public static final int ssl_continue = 0x7f0700d1;
        public static final int ssl_date_invalid = 0x7f0700d2;
        public static final int ssl_expired = 0x7f0700d3;
        public static final int ssl_go_back = 0x7f0700d4;
        public static final int ssl_invalid = 0x7f0700d5;
        public static final int ssl_mismatch = 0x7f0700d6;
        public static final int ssl_not_yet_valid = 0x7f0700d7;
        public static final int ssl_unknown = 0x7f0700d8;
        public static final int ssl_untrusted = 0x7f0700d9;
        public static final int ssl_warnings_header = 0x7f0700da;
        public static final int status_bar_notification_info_overflow = 0x7f0700db;
        public static final int storage_external = 0x7f0700dc;
        public static final int storage_internall = 0x7f0700dd;
        public static final int storage_no_enough_memory = 0x7f0700de;
        public static final int storage_no_enough_memory_retry = 0x7f0700df;
        public static final int storage_root = 0x7f0700e0;
        public static final int suffix_modify_hint = 0x7f0700e1;
        public static final int thread = 0x7f0700e2;
        public static final int title_bar_loading = 0x7f0700e3;
        public static final int title_empty = 0x7f0700e4;
        public static final int toast_download_image_succeed = 0x7f0700e5;
        public static final int toast_download_succeed = 0x7f0700e6;
        public static final int toast_file_not_exists = 0x7f0700e7;
        public static final int toast_task_exists = 0x7f0700e8;
        public static final int today = 0x7f0700e9;
        public static final int top_view_cancel = 0x7f0700ea;
        public static final int top_view_confirm = 0x7f0700eb;
        public static final int top_view_inputview_hint = 0x7f0700ec;
        /**
         * As with the other key entry, read the text through getString; the int here is just its
         * ID.
         */
        public static final int umeng_appkey = 0x7f0700ed;
        public static final int upgrade_checking_title = 0x7f0700ee;
        public static final int upgrade_dialog_title = 0x7f0700ef;
        public static final int upgrade_error = 0x7f0700f0;
        public static final int upgrade_fail = 0x7f0700f1;
        public static final int upgrade_install_title = 0x7f0700f2;
        public static final int upgrade_no_update = 0x7f0700f3;
        public static final int upgrade_start_upgrade = 0x7f0700f4;
        public static final int uploads_disabled = 0x7f0700f5;
        public static final int username = 0x7f0700f6;
        public static final int version_unknown = 0x7f0700f7;
        public static final int video = 0x7f0700f8;
        public static final int view_certificate = 0x7f0700f9;
        /**
         * Highest index, 0xfa = 250, so the table holds 251 strings at 0x00 through 0xfa, each
         * index used once. A new string needs an index no other field has and a matching entry in
         * the packaged resource table. Otherwise getString returns another string's text or throws
         * Resources.NotFoundException.
         */
        public static final int webview_js_confirm_title = 0x7f0700fa;
    }
