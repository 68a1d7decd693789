package com.renmenia.browser;

/**
 * Ids for dimension resources, read through Resources calls such as getDimension or
 * getDimensionPixelSize. Each value packs three fields. The top byte 0x7f marks the app's own
 * package, the next byte 0x08 is the type shared by every field here, and the low 16 bits index
 * the entry. Example: 0x7f08000c splits into package 0x7f, type 0x08 and entry 0x000c, which is
 * 12. These are compile-time constants, so javac copies the number into every class that reads
 * them. A changed value only reaches those callers once they are recompiled too.
 */
public final class R$dimen {
    /**
     * Declaration order does not follow entry order. This first field is entry 12, while
     * abc_alert_dialog_button_bar_height below holds entry 0. Sorting or inserting fields by name
     * must leave each value as it is, because the number alone selects the resource.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000c;
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_default_padding_material = 0x7f080002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080010;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f08000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f080011;
    public static final int abc_action_bar_progress_bar_size = 0x7f080003;
    public static final int abc_action_bar_stacked_max_height = 0x7f080012;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f080013;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080014;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080015;
    public static final int abc_action_button_min_height_material = 0x7f080016;
    public static final int abc_action_button_min_width_material = 0x7f080017;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080018;
    /**
     * The lowest entry, 0x7f080000. Entries 0x0000 through 0x0011 are scattered over names further
     * down, such as dialog_fixed_height_major and abc_switch_padding. The remaining names take
     * 0x0012 upward in name order.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f080019;
    public static final int abc_button_inset_vertical_material = 0x7f08001a;
    public static final int abc_button_padding_horizontal_material = 0x7f08001b;
    public static final int abc_button_padding_vertical_material = 0x7f08001c;
    public static final int abc_config_prefDialogWidth = 0x7f080006;
    public static final int abc_control_corner_material = 0x7f08001d;
    public static final int abc_control_inset_material = 0x7f08001e;
    public static final int abc_control_padding_material = 0x7f08001f;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f080020;
    public static final int abc_dialog_min_width_major = 0x7f080021;
    public static final int abc_dialog_min_width_minor = 0x7f080022;
    public static final int abc_dialog_padding_material = 0x7f080023;
    public static final int abc_dialog_padding_top_material = 0x7f080024;
    public static final int abc_disabled_alpha_material_dark = 0x7f080025;
    public static final int abc_disabled_alpha_material_light = 0x7f080026;
    public static final int abc_dropdownitem_icon_width = 0x7f080027;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080028;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080029;
    public static final int abc_edit_text_inset_bottom_material = 0x7f08002a;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f08002b;
    public static final int abc_edit_text_inset_top_material = 0x7f08002c;
    public static final int abc_floating_window_z = 0x7f08002d;
    public static final int abc_list_item_padding_horizontal_material = 0x7f08002e;
    public static final int abc_panel_menu_list_width = 0x7f08002f;
    public static final int abc_search_view_preferred_width = 0x7f080030;
    public static final int abc_search_view_text_min_width = 0x7f080007;
    /**
     * Entry 0x000f sits among neighbours numbered 0x0030 and 0x0031. That is expected for the low
     * group, so neighbouring values give no hint of which number a new field should take.
     */
    public static final int abc_switch_padding = 0x7f08000f;
    public static final int abc_text_size_body_1_material = 0x7f080031;
    public static final int abc_text_size_body_2_material = 0x7f080032;
    public static final int abc_text_size_button_material = 0x7f080033;
    public static final int abc_text_size_caption_material = 0x7f080034;
    public static final int abc_text_size_display_1_material = 0x7f080035;
    public static final int abc_text_size_display_2_material = 0x7f080036;
    public static final int abc_text_size_display_3_material = 0x7f080037;
    public static final int abc_text_size_display_4_material = 0x7f080038;
    public static final int abc_text_size_headline_material = 0x7f080039;
    public static final int abc_text_size_large_material = 0x7f08003a;
    public static final int abc_text_size_medium_material = 0x7f08003b;
    public static final int abc_text_size_menu_material = 0x7f08003c;
    public static final int abc_text_size_small_material = 0x7f08003d;
    public static final int abc_text_size_subhead_material = 0x7f08003e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080004;
    public static final int abc_text_size_title_material = 0x7f08003f;
    public static final int abc_text_size_title_material_toolbar = 0x7f080005;
    public static final int about_contact_marginbottom = 0x7f080040;
    public static final int about_contact_margintop = 0x7f080041;
    public static final int about_logo_marginbottom = 0x7f080042;
    public static final int about_logo_margintop = 0x7f080043;
    public static final int about_version_name_marginbottom = 0x7f080044;
    public static final int ali_feedback_column_up_unit_margin = 0x7f080045;
    public static final int ali_feedback_common_text_size = 0x7f080046;
    public static final int ali_feedback_title_bar_height = 0x7f080047;
    public static final int ali_feedback_title_middle_margin = 0x7f080048;
    public static final int app_bar_back_width = 0x7f080049;
    public static final int app_bar_bottom_line_height = 0x7f08004a;
    public static final int app_bar_edit_margin_left = 0x7f08004b;
    public static final int app_bar_height = 0x7f08004c;
    public static final int bookmark_address_key_margin_top = 0x7f08004d;
    public static final int bookmark_address_line_margin_top = 0x7f08004e;
    public static final int bookmark_address_value_margin_top = 0x7f08004f;
    public static final int bookmark_listview_item_checkbox_margin_left = 0x7f080050;
    public static final int bookmark_listview_item_checkbox_margin_right = 0x7f080051;
    public static final int bookmark_listview_item_icon_margin_left = 0x7f080052;
    public static final int bookmark_listview_item_icon_margin_right = 0x7f080053;
    public static final int bookmark_listview_item_icon_width = 0x7f080054;
    public static final int bookmark_listview_margin_top = 0x7f080055;
    public static final int bookmark_modify_margin_left = 0x7f080056;
    public static final int bookmark_move_text_padding = 0x7f080057;
    public static final int bookmark_name_key_margin_top = 0x7f080058;
    public static final int bookmark_name_line_margin_top = 0x7f080059;
    public static final int bookmark_name_value_margin_top = 0x7f08005a;
    public static final int bottom_view_height = 0x7f08005b;
    public static final int bottom_view_icon_height = 0x7f08005c;
    public static final int capture_crop_margintop = 0x7f08005d;
    public static final int capture_crop_width = 0x7f08005e;
    public static final int capture_light_margintop = 0x7f08005f;
    public static final int clear_data_button_height = 0x7f080060;
    /**
     * When read with getDimensionPixelSize, any non-zero value yields at least one pixel.
     * getDimensionPixelOffset truncates instead and can give 0 for small sizes.
     */
    public static final int content_divide_line_height = 0x7f080061;
    public static final int delete_history_image_margin_right = 0x7f080062;
    public static final int dialog_center_checkbox_margintop = 0x7f080063;
    public static final int dialog_center_checkbox_paddingleft = 0x7f080064;
    public static final int dialog_center_margin = 0x7f080065;
    /**
     * The four dialog_fixed_ fields take entries 8 to 11 from the low group. Their values
     * therefore sit far from dialog_footer_height at 0x66, even though the names are adjacent.
     */
    public static final int dialog_fixed_height_major = 0x7f080008;
    public static final int dialog_fixed_height_minor = 0x7f080009;
    public static final int dialog_fixed_width_major = 0x7f08000a;
    public static final int dialog_fixed_width_minor = 0x7f08000b;
    public static final int dialog_footer_height = 0x7f080066;
    public static final int dialog_title_height = 0x7f080067;
    public static final int disabled_alpha_material_dark = 0x7f080068;
    public static final int disabled_alpha_material_light = 0x7f080069;
    public static final int download_actionbar_setting_width = 0x7f08006a;
    public static final int download_dialog_small = 0x7f08006b;
    public static final int download_editTextPaddingLeft = 0x7f08006c;
    public static final int download_edit_height = 0x7f08006d;
    public static final int download_edit_margintop = 0x7f08006e;
    public static final int download_filename_margintop = 0x7f08006f;
    public static final int download_padding_left_right = 0x7f080070;
    public static final int empty_msg_margin_top = 0x7f080071;
    public static final int favorites_listview_item_height = 0x7f080072;
    public static final int favorites_listview_item_margin = 0x7f080073;
    public static final int history_group_height = 0x7f080074;
    public static final int home_site_horizontal_spacing = 0x7f080075;
    public static final int home_site_icon_width = 0x7f080076;
    public static final int home_site_item_height = 0x7f080077;
    public static final int home_site_item_padding = 0x7f080078;
    public static final int home_site_item_paddingbottom = 0x7f080079;
    public static final int home_site_item_width = 0x7f08007a;
    public static final int home_site_text_margintop = 0x7f08007b;
    public static final int home_site_vertical_spacing = 0x7f08007c;
    public static final int icon_alpha_opacity = 0x7f08007d;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007e;
    public static final int jsprompt_edit_padding_left = 0x7f08007f;
    public static final int jsprompt_edit_padding_top = 0x7f080080;
    public static final int jsprompt_padding_left_right = 0x7f080081;
    public static final int jsprompt_padding_top_bottom = 0x7f080082;
    public static final int large_second = 0x7f080083;
    public static final int list_item_guide_icon_marginright = 0x7f080084;
    public static final int listview_item_height = 0x7f080085;
    public static final int loaderror_marginright_btn = 0x7f080086;
    public static final int loaderror_margintop_btn = 0x7f080087;
    public static final int loaderror_margintop_empty_image = 0x7f080088;
    public static final int loaderror_margintop_text_hint = 0x7f080089;
    public static final int loaderror_textsize_btn = 0x7f08008a;
    public static final int loaderror_textsize_text_hint = 0x7f08008b;
    /**
     * Short names such as this one share the dimen type with every other field. A name must stay
     * unique across the whole class, not just among text sizes.
     */
    public static final int medium = 0x7f08008c;
    public static final int medium_second = 0x7f08008d;
    public static final int medium_third = 0x7f08008e;
    public static final int menu_group_margin = 0x7f08008f;
    public static final int menu_item_icon_width = 0x7f080090;
    public static final int menu_item_text_paddingtop = 0x7f080091;
    public static final int menu_layout_hight = 0x7f080092;
    public static final int menu_layout_margin = 0x7f080093;
    public static final int nav_home_site_marginleft = 0x7f080094;
    public static final int nav_home_site_margintop = 0x7f080095;
    public static final int nav_logo_height = 0x7f080096;
    public static final int nav_logo_margintop = 0x7f080097;
    public static final int nav_logo_width = 0x7f080098;
    public static final int nav_top_view_marginleft = 0x7f080099;
    public static final int nav_top_view_margintop = 0x7f08009a;
    public static final int notification_large_icon_height = 0x7f08009b;
    public static final int notification_large_icon_width = 0x7f08009c;
    public static final int notification_subtext_size = 0x7f08009d;
    public static final int popup_menu_bg_corners = 0x7f08009e;
    public static final int popup_menu_item_height = 0x7f08009f;
    public static final int popup_menu_item_icon_margion = 0x7f0800a0;
    public static final int popup_menu_item_text_padding_left = 0x7f0800a1;
    public static final int search_engine_item_height = 0x7f0800a2;
    public static final int search_engine_item_margin = 0x7f0800a3;
    public static final int search_engine_item_radiobutton_width = 0x7f0800a4;
    public static final int setting_item_divider_height = 0x7f0800a5;
    public static final int setting_item_height = 0x7f0800a6;
    public static final int setting_item_margin = 0x7f0800a7;
    public static final int setting_item_margin_middle = 0x7f0800a8;
    public static final int share_listview_height = 0x7f0800a9;
    public static final int small = 0x7f0800aa;
    public static final int suggestion_item_fill_height = 0x7f0800ab;
    public static final int suggestion_item_fill_width = 0x7f0800ac;
    public static final int suggestion_item_guide_width = 0x7f0800ad;
    public static final int suggestion_item_height = 0x7f0800ae;
    public static final int suggestion_item_magin_left = 0x7f0800af;
    public static final int suggestion_item_text_margin = 0x7f0800b0;
    public static final int toolbar_windows_textsize = 0x7f0800b1;
    public static final int top_tab_bottom_line_height = 0x7f0800b2;
    public static final int top_tab_height = 0x7f0800b3;
    public static final int top_tab_margin_middle = 0x7f0800b4;
    public static final int top_view_height = 0x7f0800b5;
    public static final int top_view_inputview_height = 0x7f0800b6;
    public static final int top_view_inputview_text_padding = 0x7f0800b7;
    public static final int top_view_operator_image_margin = 0x7f0800b8;
    public static final int top_view_operator_width = 0x7f0800b9;
    public static final int top_view_progress_height = 0x7f0800ba;
    public static final int top_view_progress_margin_bottom = 0x7f0800bb;
    public static final int top_view_url_operater_width = 0x7f0800bc;
    public static final int top_view_url_secure_marginleft = 0x7f0800bd;
    public static final int top_view_url_secure_width = 0x7f0800be;
    public static final int upgrade_dialog_iamge_width = 0x7f0800bf;
    public static final int windows_create_close_width = 0x7f0800c0;
    public static final int windows_create_width = 0x7f0800c1;
    public static final int windows_listview_item_delete_width = 0x7f0800c2;
    public static final int windows_listview_item_height = 0x7f0800c3;
    public static final int windows_listview_item_icon_margin = 0x7f0800c4;
    public static final int windows_listview_item_icon_width = 0x7f0800c5;
    public static final int windows_listview_item_title_marginright = 0x7f0800c6;
    public static final int windows_listview_margin = 0x7f0800c7;
    public static final int x_small = 0x7f0800c8;
    /**
     * The last field is 0x7f0800c9, which is entry 201. Together with entry 0 this makes 202
     * fields covering 0 to 201 with no gaps. A new dimen needs an entry that is not yet taken, or
     * two names would resolve to the same value.
     */
    public static final int xx_small = 0x7f0800c9;
}
