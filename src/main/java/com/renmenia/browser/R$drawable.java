package com.renmenia.browser;

/**
 * Ids for drawable resources, passed to calls such as Resources.getDrawable, setImageResource or
 * setBackgroundResource. The packing is the same as for dimen ids, but the type byte here is 0x02.
 * Because that byte differs, a drawable id never equals a dimen id, even when the entry numbers
 * match. For example, 0x7f020000 and 0x7f080000 both have entry 0. Giving getDrawable an id of
 * another type makes Resources throw NotFoundException instead of returning some other resource.
 * These fields are compile-time constants that are inlined into callers, so a changed value needs
 * those callers recompiled.
 */
public final class R$drawable {
    /**
     * Entry 0. From here down to multi_window_listview_item_selected at 0xa3, the entries rise by
     * one per field in name order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    public static final int about_renmenia = 0x7f02003b;
    public static final int ali_feedback_common_back_btn_bg = 0x7f02003c;
    public static final int ali_feedback_common_back_btn_normal = 0x7f02003d;
    public static final int ali_feedback_common_back_btn_pressed = 0x7f02003e;
    public static final int ali_feedback_commont_title_btn_text = 0x7f02003f;
    public static final int ali_feedback_ic_element_noresult = 0x7f020040;
    public static final int ali_feedback_icon_back_white = 0x7f020041;
    public static final int ali_feedback_icon_more = 0x7f020042;
    public static final int ali_feedback_popup_bg = 0x7f020043;
    public static final int ali_feedback_progress_bar_states = 0x7f020044;
    public static final int ali_feedback_pub_btn_white_nor = 0x7f020045;
    public static final int app_bar_back_click = 0x7f020046;
    public static final int app_bar_back_normal = 0x7f020047;
    public static final int app_bar_back_selector = 0x7f020048;
    public static final int app_bar_selector = 0x7f020049;
    public static final int bookmark_create_folder_click = 0x7f02004a;
    public static final int bookmark_create_folder_normal = 0x7f02004b;
    public static final int bookmark_create_folder_selector = 0x7f02004c;
    public static final int bookmark_edit_click = 0x7f02004d;
    public static final int bookmark_edit_normal = 0x7f02004e;
    public static final int bookmark_edit_selector = 0x7f02004f;
    public static final int bookmark_folder = 0x7f020050;
    public static final int bookmark_move_star = 0x7f020051;
    public static final int bookmark_sort_click = 0x7f020052;
    public static final int bookmark_sort_selector = 0x7f020053;
    public static final int bottom_view_back = 0x7f020054;
    public static final int bottom_view_back_selector = 0x7f020055;
    public static final int bottom_view_back_unable = 0x7f020056;
    public static final int bottom_view_forward = 0x7f020057;
    public static final int bottom_view_forward_selector = 0x7f020058;
    public static final int bottom_view_forward_unable = 0x7f020059;
    public static final int bottom_view_home = 0x7f02005a;
    public static final int bottom_view_home_selected = 0x7f02005b;
    public static final int bottom_view_home_selector = 0x7f02005c;
    public static final int bottom_view_menu = 0x7f02005d;
    public static final int bottom_view_windows_normal = 0x7f02005e;
    public static final int btn_click = 0x7f02005f;
    public static final int btn_loaderror = 0x7f020060;
    public static final int btn_loaderror_normal = 0x7f020061;
    public static final int btn_loaderror_pressed = 0x7f020062;
    public static final int btn_selector = 0x7f020063;
    public static final int capture_back_click = 0x7f020064;
    public static final int capture_back_nomal = 0x7f020065;
    public static final int capture_back_selector = 0x7f020066;
    public static final int capture_crop_bg = 0x7f020067;
    public static final int capture_crop_line = 0x7f020068;
    public static final int capture_light_selector = 0x7f020069;
    public static final int capture_picture_click = 0x7f02006a;
    public static final int capture_picture_nomal = 0x7f02006b;
    public static final int capture_picture_selector = 0x7f02006c;
    public static final int checkbox_checked = 0x7f02006d;
    public static final int checkbox_selector = 0x7f02006e;
    public static final int checkbox_unchecked = 0x7f02006f;
    public static final int dialog_btn_bg_selector = 0x7f020070;
    public static final int dialog_conform_click = 0x7f020071;
    public static final int dialog_conform_normal = 0x7f020072;
    public static final int dialog_conform_selector = 0x7f020073;
    public static final int divider = 0x7f020074;
    public static final int down_pause = 0x7f020075;
    public static final int down_retry = 0x7f020076;
    public static final int down_start = 0x7f020077;
    public static final int edit_cursor_light = 0x7f020078;
    public static final int edittext_cursor_color = 0x7f020079;
    public static final int favorite_icon_default = 0x7f02007a;
    public static final int history_delete_click = 0x7f02007b;
    public static final int history_delete_normal = 0x7f02007c;
    public static final int history_delete_selector = 0x7f02007d;
    public static final int ic_dialog_browser_certificate_partially_secure = 0x7f02007e;
    public static final int ic_dialog_browser_certificate_secure = 0x7f02007f;
    public static final int ic_dialog_browser_security_bad = 0x7f020080;
    public static final int ic_dialog_browser_security_good = 0x7f020081;
    public static final int light_off = 0x7f020082;
    public static final int light_on = 0x7f020083;
    public static final int load_empty_bg = 0x7f020084;
    public static final int logo_black = 0x7f020085;
    public static final int logo_white = 0x7f020086;
    public static final int menu_collection = 0x7f020087;
    public static final int menu_collection_unable = 0x7f020088;
    public static final int menu_collectioned = 0x7f020089;
    public static final int menu_download = 0x7f02008a;
    public static final int menu_favorites = 0x7f02008b;
    public static final int menu_item_bg_press = 0x7f02008c;
    public static final int menu_item_bg_selector = 0x7f02008d;
    public static final int menu_noimg = 0x7f02008e;
    public static final int menu_noimg_open = 0x7f02008f;
    public static final int menu_refresh = 0x7f020090;
    public static final int menu_refresh_unable = 0x7f020091;
    public static final int menu_setting = 0x7f020092;
    public static final int multi_window_closeall = 0x7f020093;
    public static final int multi_window_closeall_normal = 0x7f020094;
    public static final int multi_window_closeall_press = 0x7f020095;
    public static final int multi_window_create = 0x7f020096;
    public static final int multi_window_create_normal = 0x7f020097;
    public static final int multi_window_create_press = 0x7f020098;
    public static final int multi_window_incognito_off = 0x7f020099;
    /**
     * The trailing underscore is part of the resource name. This field, at 0x9a, is a separate
     * resource from multi_window_incognito_off at 0x99, and swapping the two would load the other
     * image.
     */
    public static final int multi_window_incognito_off_ = 0x7f02009a;
    public static final int multi_window_incognito_on = 0x7f02009b;
    /**
     * Same rule as above: 0x9c is a different resource from multi_window_incognito_on at 0x9b, and
     * both differ from multi_window_incognito_on_select at 0x9d.
     */
    public static final int multi_window_incognito_on_ = 0x7f02009c;
    public static final int multi_window_incognito_on_select = 0x7f02009d;
    public static final int multi_window_listview_item_background = 0x7f02009e;
    public static final int multi_window_listview_item_bg_selected = 0x7f02009f;
    public static final int multi_window_listview_item_delete = 0x7f0200a0;
    public static final int multi_window_listview_item_delete_selector = 0x7f0200a1;
    public static final int multi_window_listview_item_icon = 0x7f0200a2;
    public static final int multi_window_listview_item_selected = 0x7f0200a3;
    /**
     * This holds 0xc4, the highest drawable entry, although by name order it sits between 0xa3 and
     * 0xa4. Its position in the file never determines its value, so its number must not be shifted
     * to match its neighbours.
     */
    public static final int notification_template_icon_bg = 0x7f0200c4;
    /**
     * From here the name-ordered run resumes at 0xa4 and continues up to webview_progress_bg at
     * 0xc1.
     */
    public static final int popup_menu_bg = 0x7f0200a4;
    public static final int progress_dialog_animator = 0x7f0200a5;
    public static final int radiobutton_checked = 0x7f0200a6;
    public static final int radiobutton_unchecked = 0x7f0200a7;
    public static final int setting_item_right = 0x7f0200a8;
    public static final int simple_choose_dialog_radiobutton_selector = 0x7f0200a9;
    public static final int slide_back = 0x7f0200aa;
    public static final int slide_forward = 0x7f0200ab;
    public static final int suggestion_fill = 0x7f0200ac;
    public static final int suggestion_guide_search = 0x7f0200ad;
    public static final int tab_color_bg = 0x7f0200ae;
    public static final int top_view_bg = 0x7f0200af;
    public static final int top_view_scan = 0x7f0200b0;
    public static final int top_view_search_engine_default_icon = 0x7f0200b1;
    public static final int top_view_secure = 0x7f0200b2;
    public static final int top_view_url_clear_normal = 0x7f0200b3;
    public static final int top_view_url_clear_pressed = 0x7f0200b4;
    public static final int top_view_url_clear_selector = 0x7f0200b5;
    public static final int top_view_url_operator_level_list = 0x7f0200b6;
    public static final int top_view_url_refresh_normal = 0x7f0200b7;
    public static final int top_view_url_refresh_pressed = 0x7f0200b8;
    public static final int top_view_url_refresh_selector = 0x7f0200b9;
    public static final int vpi__tab_indicator = 0x7f0200ba;
    public static final int vpi__tab_selected_focused_holo = 0x7f0200bb;
    public static final int vpi__tab_selected_holo = 0x7f0200bc;
    public static final int vpi__tab_selected_pressed_holo = 0x7f0200bd;
    public static final int vpi__tab_unselected_focused_holo = 0x7f0200be;
    public static final int vpi__tab_unselected_holo = 0x7f0200bf;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f0200c0;
    public static final int webview_progress_bg = 0x7f0200c1;
    /**
     * This is entry 0xc2, which is 194. Like the two fields around it, it falls outside name order
     * and was placed after the sorted run.
     */
    public static final int yw_1222 = 0x7f0200c2;
    /**
     * This is entry 0xc3, which is 195. With notification_template_icon_bg at 196, the 197 fields
     * here cover entries 0 through 196 with no gaps. A new drawable needs an entry that is not yet
     * taken, or two names would share one resource.
     */
    public static final int black = 0x7f0200c3;
}
