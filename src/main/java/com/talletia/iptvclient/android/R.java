package com.talletia.iptvclient.android;

public final class R {
    public static final class anim {
        public static final int animation_in = 2130968576;
        public static final int animation_out = 2130968577;
        public static final int menu_bottombar_in = 2130968578;
        public static final int menu_bottombar_out = 2130968579;
        public static final int pophidden_anim_bottom_up = 2130968580;
        public static final int pophidden_anim_top_down = 2130968581;
        public static final int popshow_anim_bottom_up = 2130968582;
        public static final int popshow_anim_top_down = 2130968583;
        public static final int rotate_loading_view = 2130968584;
        public static final int sat_item_anim_click = 2130968585;
        public static final int sat_item_anticipate_interpolator = 2130968586;
        public static final int sat_item_click_interpolator = 2130968587;
        public static final int sat_item_in_rotate_interpolator = 2130968588;
        public static final int sat_item_out_rotate_interpolator = 2130968589;
        public static final int sat_item_overshoot_interpolator = 2130968590;
        public static final int slide_in_bottom = 2130968591;
        public static final int slide_out_bottom = 2130968592;
        public static final int zoom_out_animation = 2130968593;
    }
    
    public static final class array {
        public static final int side_Menus = 2131623937;
        public static final int side_Menus_bak = 2131623936;
        public static final int side_Menus_js = 2131623943;
        public static final int side_Menus_js_no_order = 2131623944;
        public static final int side_Menus_nofaq_setting = 2131623939;
        public static final int side_Menus_noshare_setting = 2131623938;
        public static final int tabs_Title = 2131623940;
        public static final int tabs_Title_bak = 2131623941;
        public static final int tabs_Title_js = 2131623942;
    }
    
    public static final class attr {
        public static final int border_inside_color = 2130772012;
        public static final int border_outside_color = 2130772013;
        public static final int border_thickness = 2130772011;
        public static final int buttonOffset = 2130772007;
        public static final int centered = 2130771975;
        public static final int clipPadding = 2130771986;
        public static final int closeOnClick = 2130772003;
        public static final int closeOnTapEnabled = 2130772037;
        public static final int expandButtonOffset = 2130772006;
        public static final int expandDuration = 2130772002;
        public static final int fadeDelay = 2130771998;
        public static final int fadeLength = 2130771999;
        public static final int fades = 2130771997;
        public static final int fillColor = 2130771979;
        public static final int footerColor = 2130771987;
        public static final int footerIndicatorHeight = 2130771990;
        public static final int footerIndicatorStyle = 2130771989;
        public static final int footerIndicatorUnderlinePadding = 2130771991;
        public static final int footerLineHeight = 2130771988;
        public static final int footerPadding = 2130771992;
        public static final int freezesAnimation = 2130772043;
        public static final int gapWidth = 2130771985;
        public static final int gifSource = 2130772041;
        public static final int gravity = 2130771968;
        public static final int hlv_absHListViewStyle = 2130772015;
        public static final int hlv_childDivider = 2130772028;
        public static final int hlv_childIndicator = 2130772030;
        public static final int hlv_childIndicatorGravity = 2130772027;
        public static final int hlv_childIndicatorPaddingLeft = 2130772033;
        public static final int hlv_childIndicatorPaddingTop = 2130772034;
        public static final int hlv_dividerWidth = 2130772018;
        public static final int hlv_expandableListViewStyle = 2130772017;
        public static final int hlv_footerDividersEnabled = 2130772020;
        public static final int hlv_groupIndicator = 2130772029;
        public static final int hlv_headerDividersEnabled = 2130772019;
        public static final int hlv_indicatorGravity = 2130772026;
        public static final int hlv_indicatorPaddingLeft = 2130772031;
        public static final int hlv_indicatorPaddingTop = 2130772032;
        public static final int hlv_listPreferredItemWidth = 2130772016;
        public static final int hlv_listViewStyle = 2130772014;
        public static final int hlv_measureWithChild = 2130772023;
        public static final int hlv_overScrollFooter = 2130772022;
        public static final int hlv_overScrollHeader = 2130772021;
        public static final int hlv_stackFromRight = 2130772024;
        public static final int hlv_transcriptMode = 2130772025;
        public static final int isOpaque = 2130772042;
        public static final int linePosition = 2130771993;
        public static final int lineWidth = 2130771984;
        public static final int offsetWidth = 2130772039;
        public static final int openOnTapEnabled = 2130772038;
        public static final int outerStrokeWidth = 2130772009;
        public static final int pageColor = 2130771980;
        public static final int radius = 2130771981;
        public static final int satelliteDistance = 2130772005;
        public static final int scrolldirection = 2130772001;
        public static final int scrollmode = 2130772000;
        public static final int selectedBold = 2130771994;
        public static final int selectedColor = 2130771976;
        public static final int shadowDrawable = 2130772035;
        public static final int shadowSpace = 2130772010;
        public static final int shadowWidth = 2130772036;
        public static final int snap = 2130771982;
        public static final int stickTo = 2130772040;
        public static final int strokeColor = 2130771983;
        public static final int strokeWidth = 2130771977;
        public static final int tintColor = 2130772008;
        public static final int titlePadding = 2130771995;
        public static final int topPadding = 2130771996;
        public static final int totalSpacingDegree = 2130772004;
        public static final int unselectedColor = 2130771978;
        public static final int vpiCirclePageIndicatorStyle = 2130771969;
        public static final int vpiIconPageIndicatorStyle = 2130771970;
        public static final int vpiLinePageIndicatorStyle = 2130771971;
        public static final int vpiTabPageIndicatorStyle = 2130771973;
        public static final int vpiTitlePageIndicatorStyle = 2130771972;
        public static final int vpiUnderlinePageIndicatorStyle = 2130771974;
    }
    
    public static final class bool {
        public static final int default_circle_indicator_centered = 2131492864;
        public static final int default_circle_indicator_snap = 2131492865;
        public static final int default_line_indicator_centered = 2131492866;
        public static final int default_title_indicator_selected_bold = 2131492867;
        public static final int default_underline_indicator_fades = 2131492868;
    }
    
    public static final class color {
        public static final int WHITE = 2131230767;
        public static final int azure = 2131230771;
        public static final int backgroud_dark_grey = 2131230787;
        public static final int backgroud_dark_grey2 = 2131230788;
        public static final int background_grey = 2131230786;
        public static final int bgColor_overlay = 2131230724;
        public static final int bg_grey = 2131230745;
        public static final int black = 2131230743;
        public static final int blue = 2131230769;
        public static final int channel_gridview_background = 2131230826;
        public static final int channel_text = 2131230824;
        public static final int channel_text_background = 2131230825;
        public static final int common_grey_line = 2131230827;
        public static final int dark = 2131230766;
        public static final int default_circle_indicator_fill_color = 2131230733;
        public static final int default_circle_indicator_page_color = 2131230734;
        public static final int default_circle_indicator_stroke_color = 2131230735;
        public static final int default_line_indicator_selected_color = 2131230736;
        public static final int default_line_indicator_unselected_color = 2131230737;
        public static final int default_title_indicator_footer_color = 2131230738;
        public static final int default_title_indicator_selected_color = 2131230739;
        public static final int default_title_indicator_text_color = 2131230740;
        public static final int default_underline_indicator_selected_color = 2131230741;
        public static final int divider_line_grey = 2131230799;
        public static final int divider_line_grey_new = 2131230800;
        public static final int download_dark_grey = 2131230779;
        public static final int download_light_grey = 2131230780;
        public static final int download_light_grey2 = 2131230781;
        public static final int edittext_hint = 2131230759;
        public static final int grey = 2131230772;
        public static final int itemcolor = 2131230814;
        public static final int itemselectbg = 2131230816;
        public static final int itemselectcolor = 2131230815;
        public static final int line_grey = 2131230749;
        public static final int menu_title = 2131230764;
        public static final int menubg = 2131230809;
        public static final int menuheadlinecolorex = 2131230813;
        public static final int menulinecolor = 2131230811;
        public static final int menulinecolorex = 2131230812;
        public static final int menutextcolor = 2131230810;
        public static final int more_common_contentname = 2131230777;
        public static final int orange = 2131230765;
        public static final int order_date_color = 2131230829;
        public static final int order_out_time_bg = 2131230831;
        public static final int order_out_time_color = 2131230830;
        public static final int order_result_click = 2131230763;
        public static final int order_result_unclick = 2131230762;
        public static final int order_text_color = 2131230832;
        public static final int ordered_play_progress = 2131230775;
        public static final int page_title_color = 2131230778;
        public static final int pay_free_yellow = 2131230758;
        public static final int pay_timeout_cancle = 2131230761;
        public static final int pay_timeout_confirm = 2131230760;
        public static final int pickerview_bg_topbar = 2131230722;
        public static final int pickerview_timebtn_nor = 2131230720;
        public static final int pickerview_timebtn_pre = 2131230721;
        public static final int pickerview_topbar_title = 2131230723;
        public static final int possible_result_points = 2131230819;
        public static final int progress_bar_bg = 2131230807;
        public static final int progress_bar_pro = 2131230808;
        public static final int pull_refresh_txt_color = 2131230755;
        public static final int pull_refresh_txt_small_color = 2131230756;
        public static final int red = 2131230768;
        public static final int red_pressed = 2131230836;
        public static final int red_seleted = 2131230835;
        public static final int result_view = 2131230817;
        public static final int search_list_item_text = 2131230785;
        public static final int select_stb = 2131230821;
        public static final int series_episode_color = 2131230833;
        public static final int setting_text_grey = 2131230806;
        public static final int setting_title_grey = 2131230805;
        public static final int stb_edit_line_grey = 2131230803;
        public static final int stb_editer_bg_grey = 2131230804;
        public static final int stbmgr_popup_orange = 2131230754;
        public static final int switch_bg_green = 2131230770;
        public static final int tab_back_color = 2131230823;
        public static final int tab_word_color = 2131230822;
        public static final int text_blue = 2131230751;
        public static final int text_color_dark_grey = 2131230820;
        public static final int text_grey = 2131230746;
        public static final int text_grey1 = 2131230747;
        public static final int text_grey2 = 2131230748;
        public static final int text_grey_new1 = 2131230789;
        public static final int text_grey_new2 = 2131230790;
        public static final int text_grey_new3 = 2131230791;
        public static final int text_grey_new4 = 2131230792;
        public static final int text_grey_new5 = 2131230793;
        public static final int text_grey_new6 = 2131230794;
        public static final int text_red = 2131230750;
        public static final int text_red_new = 2131230795;
        public static final int text_red_new2 = 2131230796;
        public static final int text_red_new3 = 2131230797;
        public static final int text_red_new4 = 2131230798;
        public static final int transparent = 2131230744;
        public static final int tv_program_nowplaying = 2131230802;
        public static final int tv_watch_bg_grey = 2131230801;
        public static final int update_color = 2131230834;
        public static final int urllink = 2131230773;
        public static final int video_clear_text_selector = 2131230837;
        public static final int video_detail_text_dark = 2131230752;
        public static final int video_detail_text_light = 2131230753;
        public static final int video_popup_filter_txt_grey = 2131230757;
        public static final int video_text_color = 2131230828;
        public static final int viewfinder_mask = 2131230818;
        public static final int vod_navigation_genre_text = 2131230784;
        public static final int vod_navigator_text = 2131230774;
        public static final int vod_navigator_text_selected = 2131230776;
        public static final int vpi__background_holo_dark = 2131230725;
        public static final int vpi__background_holo_light = 2131230726;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131230729;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131230730;
        public static final int vpi__bright_foreground_holo_dark = 2131230727;
        public static final int vpi__bright_foreground_holo_light = 2131230728;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131230731;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131230732;
        public static final int vpi__dark_theme = 2131230838;
        public static final int vpi__light_theme = 2131230839;
        public static final int white = 2131230742;
        public static final int youtube_dark_grey = 2131230782;
        public static final int youtube_light_grey = 2131230783;
    }
    
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296285;
        public static final int activity_vertical_margin = 2131296286;
        public static final int common_title_bar_textsize = 2131296290;
        public static final int default_circle_indicator_radius = 2131296261;
        public static final int default_circle_indicator_stroke_width = 2131296262;
        public static final int default_line_indicator_gap_width = 2131296264;
        public static final int default_line_indicator_line_width = 2131296263;
        public static final int default_line_indicator_stroke_width = 2131296265;
        public static final int default_title_indicator_clip_padding = 2131296266;
        public static final int default_title_indicator_footer_indicator_height = 2131296268;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131296269;
        public static final int default_title_indicator_footer_line_height = 2131296267;
        public static final int default_title_indicator_footer_padding = 2131296270;
        public static final int default_title_indicator_text_size = 2131296271;
        public static final int default_title_indicator_title_padding = 2131296272;
        public static final int default_title_indicator_top_padding = 2131296273;
        public static final int delete_action_len = 2131296301;
        public static final int item_height = 2131296291;
        public static final int layer_width = 2131296288;
        public static final int live_tv_channel_listitem_textsize = 2131296275;
        public static final int live_tv_pro_detail_textline_spacing = 2131296279;
        public static final int live_tv_pro_detail_textsize1 = 2131296276;
        public static final int live_tv_pro_detail_textsize2 = 2131296277;
        public static final int live_tv_pro_detail_textsize3 = 2131296278;
        public static final int live_tv_prolistitem_text = 2131296274;
        public static final int offset_width = 2131296289;
        public static final int pickerview_topbar_btn_textsize = 2131296259;
        public static final int pickerview_topbar_height = 2131296256;
        public static final int pickerview_topbar_paddingleft = 2131296257;
        public static final int pickerview_topbar_paddingright = 2131296258;
        public static final int pickerview_topbar_title_textsize = 2131296260;
        public static final int pull_to_refresh_trigger_size = 2131296284;
        public static final int section_div_height = 2131296292;
        public static final int shadow_width = 2131296287;
        public static final int video_detail_header_exit_width = 2131296294;
        public static final int video_detail_header_height = 2131296293;
        public static final int video_detail_info_height = 2131296280;
        public static final int video_detail_info_textsize = 2131296281;
        public static final int video_detail_popup_height = 2131296282;
        public static final int video_detail_popup_textsize = 2131296283;
        public static final int video_detail_rec_grid_item_height = 2131296299;
        public static final int video_detail_rec_grid_item_width = 2131296300;
        public static final int video_detail_rec_grid_spacing = 2131296298;
        public static final int video_detail_video_frame_height = 2131296295;
        public static final int video_detail_video_info_bottombar_height = 2131296297;
        public static final int video_detail_video_tab_height = 2131296296;
    }
    
    public static final class integer {
        public static final int animation_default_duration = 2131361792;
        public static final int default_circle_indicator_orientation = 2131361793;
        public static final int default_title_indicator_footer_indicator_style = 2131361794;
        public static final int default_title_indicator_line_position = 2131361795;
        public static final int default_underline_indicator_fade_delay = 2131361796;
        public static final int default_underline_indicator_fade_length = 2131361797;
    }

    /**
     *  资源id 
     *  @文件名称: R$ 
     *  @内容摘要：资源id 
     *  public class R$drawable
     */
    public static final class drawable
    {
    	/**
    	 * Every field is a static final int with a constant initializer, so javac copies the value
    	 * into each class that reads it. Changing a value here without recompiling those readers
    	 * leaves them using the old id. Each id is 0xPPTTEEEE: package byte 0x7f, type byte 0x02 (the
    	 * same for every field in this table) and a 16-bit entry index. For example, about_icon_focus
    	 * is 0x7f020000, which is entry 0. The 777 fields cover entries 0x0000 through 0x0308, that is
    	 * 0 to 776. An id that is absent from the packaged resource table makes a drawable lookup
    	 * throw Resources.NotFoundException at run time.
    	 */
    	public static final int about_icon_focus=0x7f020000;
    	public static final int about_icon_unfocus=0x7f020001;
    	/**
    	 * aboutus_icon_unfocus (0x02) has no aboutus_icon_focus partner here, while about_icon_focus
    	 * and about_icon_unfocus form their own pair.
    	 */
    	public static final int aboutus_icon_unfocus=0x7f020002;
    	public static final int account_btn_bg=0x7f020003;
    	public static final int account_btn_disable=0x7f020004;
    	public static final int account_btn_logout_normal=0x7f020005;
    	public static final int account_btn_logout_press=0x7f020006;
    	public static final int account_btn_normal=0x7f020007;
    	public static final int account_input_password=0x7f020008;
    	public static final int account_input_username=0x7f020009;
    	public static final int account_logo=0x7f02000a;
    	public static final int account_logout_btn_bg=0x7f02000b;
    	public static final int account_subscription_txt_style=0x7f02000c;
    	public static final int account_switch_off=0x7f02000d;
    	public static final int account_switch_on=0x7f02000e;
    	public static final int activity_center=0x7f02000f;
    	public static final int arrow=0x7f020010;
    	public static final int arrow_down=0x7f020011;
    	public static final int arrow_up=0x7f020012;
    	/**
    	 * An id carries nothing about the file behind it. Entries ending in _style, _selector, _bg or
    	 * plain names all share one numbering, so a caller must already know which drawable kind to
    	 * expect.
    	 */
    	public static final int back_btn_style=0x7f020013;
    	public static final int bg_all=0x7f020014;
    	public static final int bg_repeat_header_title=0x7f020015;
    	/**
    	 * The id 0x7f020307 is entry 775, yet this field sits by name between 0x7f020015 and
    	 * 0x7f020016. Order in this list is not id order, so never derive an id by adding an offset to
    	 * a neighbouring field.
    	 */
    	public static final int black=0x7f020307;
    	public static final int bottom_btn_download_style=0x7f020016;
    	public static final int bottom_btn_rating_style=0x7f020017;
    	public static final int bottom_btn_trailer_style=0x7f020018;
    	public static final int bright_mute=0x7f020019;
    	public static final int btn_1_normal=0x7f02001a;
    	public static final int btn_1_press=0x7f02001b;
    	public static final int btn_2_normal=0x7f02001c;
    	public static final int btn_2_press=0x7f02001d;
    	public static final int btn_3_normal=0x7f02001e;
    	public static final int btn_3_press=0x7f02001f;
    	public static final int btn_back_normal=0x7f020020;
    	public static final int btn_back_pressed=0x7f020021;
    	public static final int btn_back_style=0x7f020022;
    	/**
    	 * A name lookup must use the spelling "backspase" for these two entries, whereas
    	 * selector_backspace further down uses "backspace".
    	 */
    	public static final int btn_backspase_normal=0x7f020023;
    	public static final int btn_backspase_press=0x7f020024;
    	public static final int btn_bg_style=0x7f020025;
    	public static final int btn_corner_normal=0x7f020026;
    	public static final int btn_corner_pressed=0x7f020027;
    	public static final int btn_corner_style=0x7f020028;
    	public static final int btn_down=0x7f020029;
    	public static final int btn_left=0x7f02002a;
    	public static final int btn_locked_sensor=0x7f02002b;
    	public static final int btn_login_bg=0x7f02002c;
    	public static final int btn_message_login_bg=0x7f02002d;
    	/**
    	 * The digit keys are laid out in normal/press pairs starting at 0x2e. Digit n has normal id
    	 * 0x7f02002e + 2n and press id one higher; for n = 7 that gives 0x2e + 14 = 0x3c, matching
    	 * btn_num_7_normal. This arithmetic holds only for the current assignment, so reference the
    	 * named field instead of computing it.
    	 */
    	public static final int btn_num_0_normal=0x7f02002e;
    	public static final int btn_num_0_press=0x7f02002f;
    	public static final int btn_num_1_normal=0x7f020030;
    	public static final int btn_num_1_press=0x7f020031;
    	public static final int btn_num_2_normal=0x7f020032;
    	public static final int btn_num_2_press=0x7f020033;
    	public static final int btn_num_3_normal=0x7f020034;
    	public static final int btn_num_3_press=0x7f020035;
    	public static final int btn_num_4_normal=0x7f020036;
    	public static final int btn_num_4_press=0x7f020037;
    	public static final int btn_num_5_normal=0x7f020038;
    	public static final int btn_num_5_press=0x7f020039;
    	public static final int btn_num_6_normal=0x7f02003a;
    	public static final int btn_num_6_press=0x7f02003b;
    	public static final int btn_num_7_normal=0x7f02003c;
    	public static final int btn_num_7_press=0x7f02003d;
    	public static final int btn_num_8_normal=0x7f02003e;
    	public static final int btn_num_8_press=0x7f02003f;
    	public static final int btn_num_9_normal=0x7f020040;
    	public static final int btn_num_9_press=0x7f020041;
    	public static final int btn_num_down_normal=0x7f020042;
    	public static final int btn_num_press_bg=0x7f020043;
    	public static final int btn_num_up_normal=0x7f020044;
    	public static final int btn_off=0x7f020045;
    	public static final int btn_ok_normal=0x7f020046;
    	public static final int btn_ok_press=0x7f020047;
    	public static final int btn_on=0x7f020048;
    	public static final int btn_order_click=0x7f020049;
    	public static final int btn_order_disable=0x7f02004a;
    	public static final int btn_order_normal=0x7f02004b;
    	public static final int btn_press=0x7f02004c;
    	public static final int btn_right=0x7f02004d;
    	public static final int btn_search_bg=0x7f02004e;
    	public static final int btn_search_normal=0x7f02004f;
    	public static final int btn_search_press=0x7f020050;
    	public static final int btn_second_level_label_color_style=0x7f020051;
    	public static final int btn_submit_normal=0x7f020052;
    	public static final int btn_submit_normal_blank=0x7f020053;
    	public static final int btn_submit_normal_e=0x7f020054;
    	public static final int btn_submit_press=0x7f020055;
    	public static final int btn_submit_press_blank=0x7f020056;
    	public static final int btn_submit_press_e=0x7f020057;
    	public static final int btn_text_color_style=0x7f020058;
    	public static final int btn_text_style=0x7f020059;
    	public static final int btn_unlocked_sensor=0x7f02005a;
    	public static final int btn_up=0x7f02005b;
    	public static final int btn_updown_point=0x7f02005c;
    	public static final int btn_vdown_normal=0x7f02005d;
    	public static final int btn_vdown_press=0x7f02005e;
    	public static final int btn_vup_normal=0x7f02005f;
    	public static final int btn_vup_press=0x7f020060;
    	public static final int btnbg_click=0x7f020061;
    	public static final int btnbg_disable=0x7f020062;
    	public static final int btnbg_login_click=0x7f020063;
    	public static final int btnbg_login_normal=0x7f020064;
    	public static final int btnbg_msg_click=0x7f020065;
    	public static final int btnbg_msg_normal=0x7f020066;
    	public static final int btnbg_normal=0x7f020067;
    	public static final int button_black=0x7f020068;
    	public static final int button_bottom_left=0x7f020069;
    	public static final int button_bottom_right=0x7f02006a;
    	public static final int button_bottom_right_red=0x7f02006b;
    	public static final int button_dark=0x7f02006c;
    	public static final int button_dark_hover=0x7f02006d;
    	public static final int button_edit=0x7f02006e;
    	public static final int button_green=0x7f02006f;
    	public static final int button_green_hover=0x7f020070;
    	public static final int button_grey=0x7f020071;
    	public static final int button_red=0x7f020072;
    	/**
    	 * button_red_ (0x73) is a distinct entry from button_red (0x72); the trailing underscore is
    	 * part of the name.
    	 */
    	public static final int button_red_=0x7f020073;
    	public static final int button_red_bg=0x7f020074;
    	public static final int button_red_hover=0x7f020075;
    	public static final int button_setting=0x7f020076;
    	public static final int button_side_menu_logo=0x7f020077;
    	public static final int button_white_redline_style=0x7f020078;
    	public static final int cancel_order_btn=0x7f020079;
    	public static final int capture=0x7f02007a;
    	public static final int channel_gridview_item_background=0x7f02007b;
    	public static final int channel_play_bg=0x7f02007c;
    	/**
    	 * chechbox (0x7d) and checkbox (0x7e) are two distinct entries with different ids. Swapping
    	 * one name for the other silently selects a different drawable.
    	 */
    	public static final int chechbox=0x7f02007d;
    	public static final int checkbox=0x7f02007e;
    	public static final int checkbox_is_checked=0x7f02007f;
    	public static final int checkbox_is_unchecked=0x7f020080;
    	public static final int checkbox_selected=0x7f020081;
    	public static final int checkbox_selectors=0x7f020082;
    	public static final int common_all_bg=0x7f020083;
    	public static final int common_default_poster=0x7f020084;
    	public static final int common_dlg_fullbtn_selector=0x7f020085;
    	public static final int common_dlg_leftbtn_selector=0x7f020086;
    	public static final int common_dlg_rightbtn_selector=0x7f020087;
    	public static final int common_titlebar_bg=0x7f020088;
    	public static final int confirm_dialog_button_style=0x7f020089;
    	public static final int confirm_dialog_left_button_style=0x7f02008a;
    	public static final int confirm_dialog_right_button_style=0x7f02008b;
    	public static final int confirm_dialog_singlebutton_style=0x7f02008c;
    	public static final int content_bg=0x7f02008d;
    	public static final int copyright_icon_one=0x7f02008e;
    	public static final int copyright_icon_phone=0x7f02008f;
    	public static final int copyright_icon_tv=0x7f020090;
    	public static final int copyright_icon_two=0x7f020091;
    	public static final int default_poster_thumb=0x7f020092;
    	public static final int default_tv_logo=0x7f020093;
    	public static final int default_video=0x7f020094;
    	public static final int default_video_thumb=0x7f020095;
    	public static final int delete_btn_style=0x7f020096;
    	public static final int delete_icon=0x7f020097;
    	public static final int delete_icon_hover=0x7f020098;
    	public static final int detail_action_trailer=0x7f020099;
    	public static final int detail_btn_normal=0x7f02009a;
    	public static final int detail_btn_press=0x7f02009b;
    	public static final int detail_btn_style=0x7f02009c;
    	public static final int detail_down_normal=0x7f02009d;
    	public static final int detail_more_normal=0x7f02009e;
    	public static final int detail_more_press=0x7f02009f;
    	public static final int detail_more_show_normal=0x7f0200a0;
    	public static final int detail_more_show_press=0x7f0200a1;
    	public static final int detail_more_show_style=0x7f0200a2;
    	public static final int detail_more_style=0x7f0200a3;
    	public static final int detail_movie_play_default=0x7f0200a4;
    	public static final int detail_pause=0x7f0200a5;
    	public static final int detail_play=0x7f0200a6;
    	public static final int detail_popup_download_hd=0x7f0200a7;
    	public static final int detail_popup_download_sd=0x7f0200a8;
    	public static final int detail_popup_facebook=0x7f0200a9;
    	public static final int detail_popup_star_color=0x7f0200aa;
    	public static final int detail_popup_star_color_small=0x7f0200ab;
    	public static final int detail_popup_star_grey=0x7f0200ac;
    	public static final int detail_popup_star_normal_small=0x7f0200ad;
    	public static final int detail_popup_twitter=0x7f0200ae;
    	public static final int detail_popup_wechat=0x7f0200af;
    	public static final int detail_popup_wechat_session=0x7f0200b0;
    	public static final int detail_star=0x7f0200b1;
    	public static final int detail_star_popup_bg=0x7f0200b2;
    	public static final int detail_star_trans=0x7f0200b3;
    	public static final int detail_title_bg=0x7f0200b4;
    	public static final int detail_up_normal=0x7f0200b5;
    	public static final int discover_icon_cinema=0x7f0200b6;
    	public static final int discover_icon_game=0x7f0200b7;
    	public static final int discover_icon_homecloud=0x7f0200b8;
    	public static final int discover_icon_hot_channel=0x7f0200b9;
    	public static final int discover_icon_hotlight=0x7f0200ba;
    	public static final int discover_icon_read=0x7f0200bb;
    	public static final int discover_icon_ring=0x7f0200bc;
    	public static final int discover_icon_service=0x7f0200bd;
    	public static final int discover_icon_smarthome=0x7f0200be;
    	public static final int discover_icon_sms=0x7f0200bf;
    	public static final int discover_icon_special=0x7f0200c0;
    	public static final int discover_icon_special_channel=0x7f0200c1;
    	public static final int discover_icon_sunshine=0x7f0200c2;
    	public static final int discover_icon_zone=0x7f0200c3;
    	public static final int discover_tab_icon_focus=0x7f0200c4;
    	public static final int discover_tab_icon_unfocus=0x7f0200c5;
    	public static final int discoverfragment=0x7f0200c6;
    	public static final int discovery_flow_center=0x7f0200c7;
    	public static final int downarrow=0x7f0200c8;
    	public static final int download_check_bg=0x7f0200c9;
    	public static final int download_checkmark=0x7f0200ca;
    	public static final int download_denifition_radiobutton=0x7f0200cb;
    	public static final int download_progressbar=0x7f0200cc;
    	public static final int dx_logo_top_gray=0x7f0200cd;
    	public static final int faq_icon_focus=0x7f0200ce;
    	public static final int faq_icon_unfocus=0x7f0200cf;
    	/**
    	 * The three guide_home entries are consecutive (0xd0 to 0xd2), but the guidebackground_home
    	 * entries sit at 0xd7 to 0xd9. Page n of one set does not map to page n of the other by a
    	 * fixed offset.
    	 */
    	public static final int guide_home01=0x7f0200d0;
    	public static final int guide_home02=0x7f0200d1;
    	public static final int guide_home03=0x7f0200d2;
    	public static final int guide_point=0x7f0200d3;
    	public static final int guide_point_foc=0x7f0200d4;
    	public static final int guide_remote=0x7f0200d5;
    	public static final int guide_voddetails=0x7f0200d6;
    	public static final int guidebackground_home01_480p=0x7f0200d7;
    	public static final int guidebackground_home02_480p=0x7f0200d8;
    	public static final int guidebackground_home03_480p=0x7f0200d9;
    	public static final int guidebackground_series_480p=0x7f0200da;
    	public static final int guidebackground_stb_480p=0x7f0200db;
    	public static final int guidebackground_voddetil_480p=0x7f0200dc;
    	public static final int help=0x7f0200dd;
    	public static final int hlv_overscroll_edge=0x7f0200de;
    	public static final int hlv_overscroll_glow=0x7f0200df;
    	public static final int home_guid_02=0x7f0200e0;
    	public static final int home_icon_unfocus=0x7f0200e1;
    	public static final int home_more_arrow_bg=0x7f0200e2;
    	public static final int home_more_arrow_normal=0x7f0200e3;
    	public static final int home_more_arrow_press=0x7f0200e4;
    	public static final int home_new_line=0x7f0200e5;
    	public static final int ic_fullscreen=0x7f0200e6;
    	public static final int ic_launcher=0x7f0200e7;
    	public static final int ic_menu_back=0x7f0200e8;
    	public static final int ic_refresh=0x7f0200e9;
    	public static final int ic_remote_style=0x7f0200ea;
    	public static final int ic_search_style=0x7f0200eb;
    	public static final int icon_edit_normal=0x7f0200ec;
    	public static final int icon_edit_press=0x7f0200ed;
    	public static final int icon_expired=0x7f0200ee;
    	public static final int icon_nodata=0x7f0200ef;
    	public static final int icon_refresh=0x7f0200f0;
    	public static final int icon_selected=0x7f0200f1;
    	public static final int icon_setting_normal=0x7f0200f2;
    	public static final int icon_setting_press=0x7f0200f3;
    	public static final int icon_share_sinablog=0x7f0200f4;
    	public static final int icon_sms_default=0x7f0200f5;
    	public static final int icon_tv_share=0x7f0200f6;
    	public static final int icon_tv_share_click=0x7f0200f7;
    	public static final int icon_unselected=0x7f0200f8;
    	public static final int input=0x7f0200f9;
    	public static final int input_bg=0x7f0200fa;
    	public static final int input_bg_grey=0x7f0200fb;
    	public static final int input_clear_style=0x7f0200fc;
    	public static final int launcher_page_dot_normal=0x7f0200fd;
    	public static final int launcher_page_dot_press=0x7f0200fe;
    	public static final int launcher_page_one_bg=0x7f0200ff;
    	public static final int launcher_page_three_bg=0x7f020100;
    	public static final int launcher_page_three_hint=0x7f020101;
    	public static final int launcher_page_two_bg=0x7f020102;
    	public static final int left_menu_bookmarks_focus=0x7f020103;
    	public static final int left_menu_bookmarks_normal=0x7f020104;
    	public static final int left_menu_mid_line=0x7f020105;
    	public static final int line=0x7f020106;
    	public static final int line_divider=0x7f020107;
    	public static final int listing_header_tile=0x7f020108;
    	public static final int loading_pic=0x7f020109;
    	public static final int login_logo=0x7f02010a;
    	public static final int logo_on_splashscreen=0x7f02010b;
    	public static final int main_title_bg=0x7f02010c;
    	public static final int menu_bg=0x7f02010d;
    	public static final int menu_channel_focus=0x7f02010e;
    	public static final int menu_channel_normal=0x7f02010f;
    	public static final int menu_favorite=0x7f020110;
    	public static final int menu_favorite_focus=0x7f020111;
    	public static final int menu_favorite_normal=0x7f020112;
    	public static final int menu_home_bg=0x7f020113;
    	public static final int menu_home_focus=0x7f020114;
    	public static final int menu_home_normal=0x7f020115;
    	public static final int menu_hot_bg=0x7f020116;
    	public static final int menu_hot_focus=0x7f020117;
    	public static final int menu_hot_normal=0x7f020118;
    	public static final int menu_icon_drive_normal=0x7f020119;
    	public static final int menu_icon_drive_selected=0x7f02011a;
    	public static final int menu_icon_input_normal=0x7f02011b;
    	public static final int menu_icon_input_selected=0x7f02011c;
    	public static final int menu_icon_mouse_normal=0x7f02011d;
    	public static final int menu_icon_mouse_selected=0x7f02011e;
    	public static final int menu_icon_touch_normal=0x7f02011f;
    	public static final int menu_icon_touch_selected=0x7f020120;
    	public static final int menu_logo=0x7f020121;
    	public static final int menu_more_about_bg=0x7f020122;
    	public static final int menu_more_about_focus=0x7f020123;
    	public static final int menu_more_about_normal=0x7f020124;
    	public static final int menu_more_bg=0x7f020125;
    	public static final int menu_more_bookmark_bg=0x7f020126;
    	public static final int menu_more_faq_bg=0x7f020127;
    	public static final int menu_more_faq_focus=0x7f020128;
    	public static final int menu_more_faq_normal=0x7f020129;
    	public static final int menu_more_help_feedback_focus=0x7f02012a;
    	public static final int menu_more_help_feedback_normal=0x7f02012b;
    	public static final int menu_more_home_bg=0x7f02012c;
    	public static final int menu_more_home_focus=0x7f02012d;
    	public static final int menu_more_home_normal=0x7f02012e;
    	public static final int menu_more_my_account_bg=0x7f02012f;
    	public static final int menu_more_my_account_focus=0x7f020130;
    	public static final int menu_more_my_account_normal=0x7f020131;
    	public static final int menu_more_my_download_bg=0x7f020132;
    	public static final int menu_more_my_download_focus=0x7f020133;
    	public static final int menu_more_my_download_normal=0x7f020134;
    	public static final int menu_more_my_fav_bg=0x7f020135;
    	public static final int menu_more_my_fav_focus=0x7f020136;
    	public static final int menu_more_my_fav_normal=0x7f020137;
    	public static final int menu_more_my_feedback_bg=0x7f020138;
    	public static final int menu_more_remote_ctrl_bg=0x7f020139;
    	public static final int menu_more_remote_ctrl_focus=0x7f02013a;
    	public static final int menu_more_remote_ctrl_normal=0x7f02013b;
    	public static final int menu_more_setting_bg=0x7f02013c;
    	public static final int menu_more_setting_focus=0x7f02013d;
    	public static final int menu_more_setting_normal=0x7f02013e;
    	public static final int menu_more_share_bg=0x7f02013f;
    	public static final int menu_more_share_focus=0x7f020140;
    	public static final int menu_more_share_normal=0x7f020141;
    	public static final int menu_more_stb_bg=0x7f020142;
    	public static final int menu_more_stb_focus=0x7f020143;
    	public static final int menu_more_stb_normal=0x7f020144;
    	public static final int menu_more_terms_bg=0x7f020145;
    	public static final int menu_more_terms_focus=0x7f020146;
    	public static final int menu_more_terms_normal=0x7f020147;
    	public static final int menu_movie_bg=0x7f020148;
    	public static final int menu_movie_focus=0x7f020149;
    	public static final int menu_movie_normal=0x7f02014a;
    	public static final int menu_tv_bg=0x7f02014b;
    	public static final int menu_tv_focus=0x7f02014c;
    	public static final int menu_tv_normal=0x7f02014d;
    	public static final int menu_video_bg=0x7f02014e;
    	public static final int menu_video_focus=0x7f02014f;
    	public static final int menu_video_normal=0x7f020150;
    	public static final int message_center=0x7f020151;
    	public static final int message_menu_tip=0x7f020152;
    	public static final int mouse=0x7f020153;
    	public static final int movie_detail_rating_bg=0x7f020154;
    	public static final int movie_detal_share_bg=0x7f020155;
    	public static final int mydownload_unselect=0x7f020156;
    	public static final int myfav_action_delete=0x7f020157;
    	public static final int myfav_selected=0x7f020158;
    	public static final int nav_bar=0x7f020159;
    	public static final int nav_bar_logo=0x7f02015a;
    	public static final int nav_bar_logo_pressed=0x7f02015b;
    	public static final int nav_bar_pressed=0x7f02015c;
    	public static final int nav_line=0x7f02015d;
    	public static final int navigation_line=0x7f02015e;
    	public static final int none_page_roboto=0x7f02015f;
    	public static final int notice_tip_img=0x7f020160;
    	public static final int order_btn_bg_style=0x7f020161;
    	public static final int order_radio_button_selector=0x7f020162;
    	public static final int pay_timeout_cancle_style=0x7f020163;
    	public static final int pay_timeout_confirm_style=0x7f020164;
    	public static final int play_activity_battery_style=0x7f020165;
    	public static final int play_bar_background=0x7f020166;
    	public static final int play_bar_focus=0x7f020167;
    	public static final int play_bar_progress=0x7f020168;
    	public static final int play_battery_progress=0x7f020169;
    	public static final int play_bottom_bg=0x7f02016a;
    	public static final int play_brightness_seekbar_style=0x7f02016b;
    	public static final int play_brightness_thumb=0x7f02016c;
    	public static final int play_continue_btn=0x7f02016d;
    	public static final int play_control_next=0x7f02016e;
    	public static final int play_control_pre=0x7f02016f;
    	public static final int play_control_progressbar=0x7f020170;
    	public static final int play_push_gray=0x7f020171;
    	public static final int play_seekbar_style_red=0x7f020172;
    	public static final int play_top=0x7f020173;
    	public static final int player_bg=0x7f020174;
    	public static final int player_btn_audio=0x7f020175;
    	public static final int player_btn_bg_style=0x7f020176;
    	public static final int player_btn_focus_bg=0x7f020177;
    	public static final int player_btn_pause=0x7f020178;
    	public static final int player_btn_play=0x7f020179;
    	public static final int player_btn_subtitle=0x7f02017a;
    	public static final int player_btn_tvresume=0x7f02017b;
    	public static final int player_continue_btn=0x7f02017c;
    	public static final int player_control_tick=0x7f02017d;
    	public static final int player_exit_style=0x7f02017e;
    	public static final int player_fullscreen=0x7f02017f;
    	public static final int player_progress_dot=0x7f020180;
    	public static final int player_push=0x7f020181;
    	public static final int player_scan_txt_style=0x7f020182;
    	public static final int player_small_stb_select=0x7f020183;
    	public static final int player_small_stb_select_gray=0x7f020184;
    	/**
    	 * player_sound_mute and player_sound_normal pair under one prefix, unlike the vedio/video pair
    	 * further down.
    	 */
    	public static final int player_sound_mute=0x7f020185;
    	public static final int player_sound_normal=0x7f020186;
    	public static final int player_stb_select_arrow_normal=0x7f020187;
    	public static final int player_stb_select_arrow_press=0x7f020188;
    	public static final int player_stb_select_arrow_style=0x7f020189;
    	public static final int player_stb_select_bg=0x7f02018a;
    	public static final int player_stb_selected=0x7f02018b;
    	public static final int player_title_back_normal=0x7f02018c;
    	public static final int player_title_back_press=0x7f02018d;
    	public static final int player_volume_bar=0x7f02018e;
    	public static final int player_volume_point=0x7f02018f;
    	public static final int player_zoom_out=0x7f020190;
    	public static final int pop_btn=0x7f020191;
    	public static final int pop_btn_click=0x7f020192;
    	public static final int pop_conbg=0x7f020193;
    	public static final int pop_leftbtn=0x7f020194;
    	public static final int pop_leftbtn_click=0x7f020195;
    	public static final int pop_rightbtn=0x7f020196;
    	public static final int pop_rightbtn_click=0x7f020197;
    	public static final int pop_singlebtn=0x7f020198;
    	public static final int pop_singlebtn_click=0x7f020199;
    	public static final int popup_btn_gray=0x7f02019a;
    	public static final int popup_btn_gray_hl=0x7f02019b;
    	public static final int popup_btn_gray_style=0x7f02019c;
    	public static final int popup_btn_green=0x7f02019d;
    	public static final int popup_btn_green_hl=0x7f02019e;
    	public static final int popup_btn_green_style=0x7f02019f;
    	public static final int popup_filterbg=0x7f0201a0;
    	public static final int popup_ratingbar_config=0x7f0201a1;
    	public static final int popup_ratingbar_config_small=0x7f0201a2;
    	public static final int popup_share_bg=0x7f0201a3;
    	public static final int popup_star_grey=0x7f0201a4;
    	public static final int popup_star_yellow=0x7f0201a5;
    	public static final int post_mask_done=0x7f0201a6;
    	public static final int post_mask_paused=0x7f0201a7;
    	public static final int post_mask_waiting=0x7f0201a8;
    	public static final int progress_bar=0x7f0201a9;
    	public static final int progress_bar_bg=0x7f0201aa;
    	public static final int radio_btn_normal=0x7f0201ab;
    	public static final int radio_btn_selected=0x7f0201ac;
    	public static final int radio_button_search_drawable_bottom=0x7f0201ad;
    	public static final int ratingbar_conf=0x7f0201ae;
    	public static final int ratingbar_conf_dialog=0x7f0201af;
    	public static final int refresh_arrow=0x7f0201b0;
    	public static final int refresh_down=0x7f0201b1;
    	public static final int refresh_loading=0x7f0201b2;
    	public static final int refresh_logo=0x7f0201b3;
    	public static final int refresh_up=0x7f0201b4;
    	public static final int remote_bg=0x7f0201b5;
    	public static final int remote_board_splitline_left=0x7f0201b6;
    	public static final int remote_board_splitline_right=0x7f0201b7;
    	public static final int remote_btn_back_bg=0x7f0201b8;
    	public static final int remote_btn_back_normal=0x7f0201b9;
    	public static final int remote_btn_back_press=0x7f0201ba;
    	public static final int remote_btn_ch_minus_normal=0x7f0201bb;
    	public static final int remote_btn_ch_minus_pressed=0x7f0201bc;
    	public static final int remote_btn_ch_minus_style=0x7f0201bd;
    	public static final int remote_btn_ch_plus_normal=0x7f0201be;
    	public static final int remote_btn_ch_plus_pressed=0x7f0201bf;
    	public static final int remote_btn_ch_plus_style=0x7f0201c0;
    	public static final int remote_btn_close_bg=0x7f0201c1;
    	public static final int remote_btn_delete_normal=0x7f0201c2;
    	public static final int remote_btn_delete_pressed=0x7f0201c3;
    	public static final int remote_btn_delete_style=0x7f0201c4;
    	/**
    	 * Each remote digit uses three consecutive ids (normal, pressed, style) starting at 0x1c5.
    	 * Digit n's normal id is 0x7f0201c5 + 3n; for n = 9 that is 0x1c5 + 27 = 0x1e0. The pattern
    	 * breaks as soon as any entry is added or removed.
    	 */
    	public static final int remote_btn_digit0_normal=0x7f0201c5;
    	public static final int remote_btn_digit0_pressed=0x7f0201c6;
    	public static final int remote_btn_digit0_style=0x7f0201c7;
    	public static final int remote_btn_digit1_normal=0x7f0201c8;
    	public static final int remote_btn_digit1_pressed=0x7f0201c9;
    	public static final int remote_btn_digit1_style=0x7f0201ca;
    	public static final int remote_btn_digit2_normal=0x7f0201cb;
    	public static final int remote_btn_digit2_pressed=0x7f0201cc;
    	public static final int remote_btn_digit2_style=0x7f0201cd;
    	public static final int remote_btn_digit3_normal=0x7f0201ce;
    	public static final int remote_btn_digit3_pressed=0x7f0201cf;
    	public static final int remote_btn_digit3_style=0x7f0201d0;
    	public static final int remote_btn_digit4_normal=0x7f0201d1;
    	public static final int remote_btn_digit4_pressed=0x7f0201d2;
    	public static final int remote_btn_digit4_style=0x7f0201d3;
    	public static final int remote_btn_digit5_normal=0x7f0201d4;
    	public static final int remote_btn_digit5_pressed=0x7f0201d5;
    	public static final int remote_btn_digit5_style=0x7f0201d6;
    	public static final int remote_btn_digit6_normal=0x7f0201d7;
    	public static final int remote_btn_digit6_pressed=0x7f0201d8;
    	public static final int remote_btn_digit6_style=0x7f0201d9;
    	public static final int remote_btn_digit7_normal=0x7f0201da;
    	public static final int remote_btn_digit7_pressed=0x7f0201db;
    	public static final int remote_btn_digit7_style=0x7f0201dc;
    	public static final int remote_btn_digit8_normal=0x7f0201dd;
    	public static final int remote_btn_digit8_pressed=0x7f0201de;
    	public static final int remote_btn_digit8_style=0x7f0201df;
    	public static final int remote_btn_digit9_normal=0x7f0201e0;
    	public static final int remote_btn_digit9_pressed=0x7f0201e1;
    	public static final int remote_btn_digit9_style=0x7f0201e2;
    	public static final int remote_btn_disk_down=0x7f0201e3;
    	public static final int remote_btn_disk_left=0x7f0201e4;
    	public static final int remote_btn_disk_normal=0x7f0201e5;
    	public static final int remote_btn_disk_ok=0x7f0201e6;
    	public static final int remote_btn_disk_right=0x7f0201e7;
    	public static final int remote_btn_disk_up=0x7f0201e8;
    	public static final int remote_btn_down_press=0x7f0201e9;
    	public static final int remote_btn_fastforward_normal=0x7f0201ea;
    	public static final int remote_btn_fastforward_pressed=0x7f0201eb;
    	public static final int remote_btn_fastforward_style=0x7f0201ec;
    	public static final int remote_btn_fastrewind_normal=0x7f0201ed;
    	public static final int remote_btn_fastrewind_pressed=0x7f0201ee;
    	public static final int remote_btn_fastrewind_style=0x7f0201ef;
    	public static final int remote_btn_gear_grey=0x7f0201f0;
    	public static final int remote_btn_gear_light=0x7f0201f1;
    	public static final int remote_btn_gear_minus_style=0x7f0201f2;
    	public static final int remote_btn_gear_plus_style=0x7f0201f3;
    	public static final int remote_btn_hideboard_normal=0x7f0201f4;
    	public static final int remote_btn_hideboard_pressed=0x7f0201f5;
    	public static final int remote_btn_hideboard_style=0x7f0201f6;
    	public static final int remote_btn_home_bg=0x7f0201f7;
    	public static final int remote_btn_home_normal=0x7f0201f8;
    	public static final int remote_btn_home_press=0x7f0201f9;
    	public static final int remote_btn_input_normal=0x7f0201fa;
    	public static final int remote_btn_input_pressed=0x7f0201fb;
    	public static final int remote_btn_input_style=0x7f0201fc;
    	public static final int remote_btn_left_press=0x7f0201fd;
    	public static final int remote_btn_menu_bg=0x7f0201fe;
    	public static final int remote_btn_menu_normal=0x7f0201ff;
    	/**
    	 * The menu button has both a _press (0x200) and a _pressed (0x201) entry, each with its own
    	 * id. Code that builds a name from a state suffix has to choose the suffix explicitly.
    	 */
    	public static final int remote_btn_menu_press=0x7f020200;
    	public static final int remote_btn_menu_pressed=0x7f020201;
    	public static final int remote_btn_menu_style=0x7f020202;
    	public static final int remote_btn_mute_bg=0x7f020203;
    	public static final int remote_btn_mute_normal=0x7f020204;
    	public static final int remote_btn_mute_press=0x7f020205;
    	public static final int remote_btn_num_bg=0x7f020206;
    	public static final int remote_btn_num_bg_press=0x7f020207;
    	public static final int remote_btn_num_del_bg=0x7f020208;
    	public static final int remote_btn_num_del_normal=0x7f020209;
    	public static final int remote_btn_num_del_press=0x7f02020a;
    	public static final int remote_btn_num_dot_bg=0x7f02020b;
    	public static final int remote_btn_num_dot_normal=0x7f02020c;
    	public static final int remote_btn_num_dot_press=0x7f02020d;
    	public static final int remote_btn_num_txt_style=0x7f02020e;
    	public static final int remote_btn_ok_normal=0x7f02020f;
    	public static final int remote_btn_ok_press=0x7f020210;
    	public static final int remote_btn_playback_bg=0x7f020211;
    	public static final int remote_btn_playback_normal=0x7f020212;
    	public static final int remote_btn_playback_press=0x7f020213;
    	public static final int remote_btn_playpause_bg=0x7f020214;
    	public static final int remote_btn_playpause_normal=0x7f020215;
    	/**
    	 * The play/pause button likewise has both _press (0x216) and _pressed (0x217) as separate
    	 * entries.
    	 */
    	public static final int remote_btn_playpause_press=0x7f020216;
    	public static final int remote_btn_playpause_pressed=0x7f020217;
    	public static final int remote_btn_playpause_style=0x7f020218;
    	public static final int remote_btn_power_bg=0x7f020219;
    	public static final int remote_btn_power_normal=0x7f02021a;
    	public static final int remote_btn_power_press=0x7f02021b;
    	public static final int remote_btn_reverse_normal=0x7f02021c;
    	public static final int remote_btn_reverse_pressed=0x7f02021d;
    	public static final int remote_btn_reverse_style=0x7f02021e;
    	public static final int remote_btn_right_press=0x7f02021f;
    	public static final int remote_btn_send_normal=0x7f020220;
    	public static final int remote_btn_send_pressed=0x7f020221;
    	public static final int remote_btn_send_style=0x7f020222;
    	public static final int remote_btn_showboard_normal=0x7f020223;
    	public static final int remote_btn_showboard_pressed=0x7f020224;
    	public static final int remote_btn_showboard_style=0x7f020225;
    	public static final int remote_btn_stop_normal=0x7f020226;
    	public static final int remote_btn_stop_pressed=0x7f020227;
    	public static final int remote_btn_stop_style=0x7f020228;
    	public static final int remote_btn_touchpad_normal=0x7f020229;
    	public static final int remote_btn_touchpad_pressed=0x7f02022a;
    	public static final int remote_btn_touchpad_style=0x7f02022b;
    	public static final int remote_btn_up_press=0x7f02022c;
    	public static final int remote_btn_vol_minus_normal=0x7f02022d;
    	public static final int remote_btn_vol_minus_pressed=0x7f02022e;
    	public static final int remote_btn_vol_minus_style=0x7f02022f;
    	public static final int remote_btn_vol_plus_normal=0x7f020230;
    	public static final int remote_btn_vol_plus_pressed=0x7f020231;
    	public static final int remote_btn_vol_plus_style=0x7f020232;
    	public static final int remote_btn_voldown_bg=0x7f020233;
    	public static final int remote_btn_voldown_normal=0x7f020234;
    	public static final int remote_btn_voldown_press=0x7f020235;
    	public static final int remote_btn_volup_bg=0x7f020236;
    	public static final int remote_btn_volup_normal=0x7f020237;
    	public static final int remote_btn_volup_press=0x7f020238;
    	public static final int remote_close_normal=0x7f020239;
    	public static final int remote_close_press=0x7f02023a;
    	/**
    	 * The display digits occupy ten consecutive ids, so num n is 0x7f02023b + n; for n = 9 that is
    	 * 0x244.
    	 */
    	public static final int remote_display_num0=0x7f02023b;
    	public static final int remote_display_num1=0x7f02023c;
    	public static final int remote_display_num2=0x7f02023d;
    	public static final int remote_display_num3=0x7f02023e;
    	public static final int remote_display_num4=0x7f02023f;
    	public static final int remote_display_num5=0x7f020240;
    	public static final int remote_display_num6=0x7f020241;
    	public static final int remote_display_num7=0x7f020242;
    	public static final int remote_display_num8=0x7f020243;
    	public static final int remote_display_num9=0x7f020244;
    	public static final int remote_img_gear_style=0x7f020245;
    	public static final int remote_input_bg=0x7f020246;
    	public static final int remote_key_mode_bg=0x7f020247;
    	public static final int remote_key_mode_normal=0x7f020248;
    	public static final int remote_key_mode_press=0x7f020249;
    	public static final int remote_keyboard=0x7f02024a;
    	public static final int remote_note_input_bg=0x7f02024b;
    	public static final int remote_num_mode_bg=0x7f02024c;
    	public static final int remote_num_mode_normal=0x7f02024d;
    	public static final int remote_num_mode_press=0x7f02024e;
    	public static final int remote_scan_normal=0x7f02024f;
    	public static final int remote_scan_press=0x7f020250;
    	public static final int remote_scan_style=0x7f020251;
    	public static final int remote_scan_txt_style=0x7f020252;
    	public static final int remote_stb_list_bg_press=0x7f020253;
    	public static final int remote_stb_select_arrow_bg=0x7f020254;
    	public static final int remote_stb_select_arrow_normal=0x7f020255;
    	public static final int remote_stb_select_arrow_press=0x7f020256;
    	public static final int remote_stb_select_bg=0x7f020257;
    	public static final int remote_stb_selected=0x7f020258;
    	public static final int remotebtn_home_normal=0x7f020259;
    	public static final int remotebtn_home_press=0x7f02025a;
    	public static final int remotebtn_menu_normal=0x7f02025b;
    	public static final int remotebtn_menu_press=0x7f02025c;
    	public static final int remoteclient_btn_menu_normal=0x7f02025d;
    	public static final int remotectrl_img=0x7f02025e;
    	public static final int right=0x7f02025f;
    	public static final int scan_red_line=0x7f020260;
    	public static final int search=0x7f020261;
    	public static final int search_history_delete=0x7f020262;
    	/**
    	 * The three numbered hot-order entries are consecutive at 0x263 to 0x265, and
    	 * search_hot_order_other follows at 0x266. A rank above 3 has no numbered entry of its own
    	 * here.
    	 */
    	public static final int search_hot_order_1=0x7f020263;
    	public static final int search_hot_order_2=0x7f020264;
    	public static final int search_hot_order_3=0x7f020265;
    	public static final int search_hot_order_other=0x7f020266;
    	public static final int search_icon_new=0x7f020267;
    	public static final int search_input_clear_normal=0x7f020268;
    	public static final int search_input_clear_press=0x7f020269;
    	public static final int search_more_history_icon=0x7f02026a;
    	public static final int search_radio_button_line=0x7f02026b;
    	public static final int segmented_black_left_selected=0x7f02026c;
    	public static final int segmented_red_left_available=0x7f02026d;
    	public static final int selector_back=0x7f02026e;
    	public static final int selector_backspace=0x7f02026f;
    	/**
    	 * Entry 0x305 (773) sits among the 0x26e to 0x270 ids around it, so it is another break in id
    	 * order inside the name order.
    	 */
    	public static final int selector_bg_transparent=0x7f020305;
    	public static final int selector_edit=0x7f020270;
    	public static final int selector_key=0x7f020271;
    	public static final int selector_menu=0x7f020272;
    	/**
    	 * The ten selector digits occupy 0x273 through 0x27c, one id per digit and in digit order.
    	 */
    	public static final int selector_num0=0x7f020273;
    	public static final int selector_num1=0x7f020274;
    	public static final int selector_num2=0x7f020275;
    	public static final int selector_num3=0x7f020276;
    	public static final int selector_num4=0x7f020277;
    	public static final int selector_num5=0x7f020278;
    	public static final int selector_num6=0x7f020279;
    	public static final int selector_num7=0x7f02027a;
    	public static final int selector_num8=0x7f02027b;
    	public static final int selector_num9=0x7f02027c;
    	public static final int selector_ok=0x7f02027d;
    	public static final int selector_pickerview_btn=0x7f02027e;
    	public static final int selector_remote_main=0x7f02027f;
    	public static final int selector_remote_menu=0x7f020280;
    	public static final int selector_search=0x7f020281;
    	public static final int selector_submit=0x7f020282;
    	public static final int selector_tvshare_btn=0x7f020283;
    	public static final int selector_vdown=0x7f020284;
    	public static final int selector_vup=0x7f020285;
    	public static final int sensor_lock_checkbox=0x7f020286;
    	public static final int series_btn_focus=0x7f020287;
    	public static final int series_btn_normal=0x7f020288;
    	public static final int setting_bg=0x7f020289;
    	public static final int setting_select=0x7f02028a;
    	public static final int setting_switch_selector=0x7f02028b;
    	public static final int shape_edit=0x7f02028c;
    	public static final int share_btn_style=0x7f02028d;
    	public static final int shibai=0x7f02028e;
    	public static final int shswitchview_shadow=0x7f02028f;
    	public static final int slide_menu_selector=0x7f020290;
    	public static final int slide_menu_txt_style=0x7f020291;
    	public static final int small_morefunction_installion=0x7f020292;
    	public static final int small_morefunction_installion_white=0x7f020293;
    	/**
    	 * spashscreen (0x294) and splashscreen (0x295) are separate entries. A lookup by name through
    	 * Resources.getIdentifier must match the exact spelling of the one intended.
    	 */
    	public static final int spashscreen=0x7f020294;
    	public static final int splashscreen=0x7f020295;
    	public static final int splashscreen_bg=0x7f020296;
    	public static final int splashscreen_bg_new=0x7f020297;
    	public static final int stb_edit_bg=0x7f020298;
    	public static final int stb_edit_btn_style=0x7f020299;
    	public static final int stb_edit_normal=0x7f02029a;
    	public static final int stb_edit_press=0x7f02029b;
    	public static final int stb_help_img=0x7f02029c;
    	public static final int stb_not_set_pop_bg=0x7f02029d;
    	public static final int stb_pair_normal=0x7f02029e;
    	public static final int stb_pair_press=0x7f02029f;
    	public static final int stb_pair_style=0x7f0202a0;
    	public static final int stb_pic=0x7f0202a1;
    	public static final int stb_set_remote=0x7f0202a2;

    	public static final int stb_set_remote_line=0x7f0202a3;
    	public static final int storage_selected=0x7f0202a4;
    	public static final int storage_selected_grey=0x7f0202a5;
    	public static final int tab_bg=0x7f0202a6;
    	public static final int tab_focus=0x7f0202a7;
    	public static final int tab_indicator_home=0x7f0202a8;
    	public static final int tab_left=0x7f0202a9;
    	public static final int tab_left_style=0x7f0202aa;
    	public static final int tab_right=0x7f0202ab;
    	public static final int tab_right_style=0x7f0202ac;
    	public static final int tab_separation_line=0x7f0202ad;
    	public static final int tabbar=0x7f0202ae;
    	public static final int tabbar_white=0x7f0202af;
    	public static final int title_back_bg=0x7f0202b0;
    	public static final int title_back_normal=0x7f0202b1;
    	public static final int title_back_press=0x7f0202b2;
    	public static final int title_bg=0x7f0202b3;
    	public static final int title_btn_menu_normal=0x7f0202b4;
    	public static final int title_btn_menu_press=0x7f0202b5;
    	public static final int title_filter_normal=0x7f0202b6;
    	public static final int title_filter_press=0x7f0202b7;
    	public static final int title_filter_style=0x7f0202b8;
    	public static final int title_menu_bg=0x7f0202b9;
    	public static final int title_menu_normal=0x7f0202ba;
    	public static final int title_menu_press=0x7f0202bb;
    	public static final int title_share_normal=0x7f0202bc;
    	public static final int title_share_press=0x7f0202bd;
    	public static final int title_share_style=0x7f0202be;
    	public static final int title_youtube_search_bg=0x7f0202bf;
    	public static final int title_youtube_search_normal=0x7f0202c0;
    	public static final int title_youtube_search_press=0x7f0202c1;
    	public static final int togglebtn_selector=0x7f0202c2;
    	/**
    	 * This is the highest id in the table, entry 0x308 (776), even though it is listed between
    	 * 0x7f0202c2 and 0x7f0202c3.
    	 */
    	public static final int transparent=0x7f020308;
    	public static final int tv_action_play_bg=0x7f0202c3;
    	public static final int tv_action_play_normal=0x7f0202c4;
    	public static final int tv_action_play_press=0x7f0202c5;
    	public static final int tv_channel_list_selector=0x7f0202c6;
    	public static final int tv_fav_added=0x7f0202c7;
    	public static final int tv_fav_bg=0x7f0202c8;
    	public static final int tv_fav_normal=0x7f0202c9;
    	public static final int tv_info_icon=0x7f0202ca;
    	public static final int tv_list_item_line=0x7f0202cb;
    	public static final int tv_play_list_bg=0x7f0202cc;
    	public static final int tv_play_list_click_bg=0x7f0202cd;
    	public static final int tv_play_list_hide_icon=0x7f0202ce;
    	public static final int tv_series_play_btn=0x7f0202cf;
    	public static final int tv_tag_txt_bg=0x7f0202d0;
    	public static final int tv_tag_txt_style=0x7f0202d1;
    	public static final int tv_tvod_play_bg=0x7f0202d2;
    	public static final int tv_tvod_play_normal=0x7f0202d3;
    	public static final int tv_tvod_play_press=0x7f0202d4;
    	public static final int tvod_play_normal=0x7f0202d5;
    	public static final int tvod_play_press=0x7f0202d6;
    	public static final int tvod_play_style=0x7f0202d7;
    	public static final int unread_menu=0x7f0202d8;
    	public static final int unread_msg=0x7f0202d9;
    	public static final int useetv_logo=0x7f0202da;
    	/**
    	 * The mute entry starts with "vedio" while its normal counterpart below starts with "video".
    	 * Matching the two by a shared prefix finds only one of them.
    	 */
    	public static final int vedio_sound_mute=0x7f0202db;
    	public static final int video_clear_bg=0x7f0202dc;
    	public static final int video_clear_btn_selector=0x7f0202dd;
    	public static final int video_column_nav_selector=0x7f0202de;
    	public static final int video_detail_bottom_bg=0x7f0202df;
    	public static final int video_detail_bottombtn_download_disable=0x7f0202e0;
    	public static final int video_detail_bottombtn_download_focus=0x7f0202e1;
    	public static final int video_detail_bottombtn_download_normal=0x7f0202e2;
    	public static final int video_detail_bottombtn_fav_focus=0x7f0202e3;
    	public static final int video_detail_bottombtn_fav_normal=0x7f0202e4;
    	public static final int video_detail_bottombtn_rate_normal=0x7f0202e5;
    	public static final int video_detail_bottombtn_rate_press=0x7f0202e6;
    	public static final int video_detail_bottombtn_trailer_normal=0x7f0202e7;
    	public static final int video_detail_bottombtn_trailer_press=0x7f0202e8;
    	/**
    	 * The normal and press states take ids 0x303 and 0x304, which are above the 0x2e9 of the
    	 * _style entry listed after them. A state id can therefore be numerically higher than the
    	 * entry that shares its prefix.
    	 */
    	public static final int video_detail_popup_btn_normal=0x7f020303;
    	public static final int video_detail_popup_btn_press=0x7f020304;
    	public static final int video_detail_popup_btn_style=0x7f0202e9;
    	public static final int video_detail_tab_indicator=0x7f0202ea;
    	public static final int video_filter_clear_selector=0x7f0202eb;
    	public static final int video_nav_bg=0x7f0202ec;
    	public static final int video_popup_filter_txt_style=0x7f0202ed;
    	public static final int video_sound_normal=0x7f0202ee;
    	public static final int vod_btn_clear=0x7f0202ef;
    	public static final int vod_order_btn=0x7f0202f0;
    	public static final int vod_order_pay_bg=0x7f0202f1;
    	public static final int vod_program_shift_left=0x7f0202f2;
    	public static final int vod_program_shift_right=0x7f0202f3;
    	public static final int vod_series_btn_focus=0x7f0202f4;
    	public static final int vod_series_btn_normal=0x7f0202f5;
    	public static final int vod_series_btn_unfocus=0x7f0202f6;
    	public static final int vod_tips_progress=0x7f0202f7;
    	public static final int vod_tips_screen_tab=0x7f0202f8;
    	public static final int vod_tips_sound=0x7f0202f9;
    	public static final int voice_control_bg=0x7f0202fa;
    	/**
    	 * The vpi__ entries use a double underscore, and name-based lookups must keep it.
    	 */
    	public static final int vpi__tab_indicator=0x7f0202fb;
    	public static final int vpi__tab_selected_focused_holo=0x7f0202fc;
    	public static final int vpi__tab_selected_holo=0x7f0202fd;
    	public static final int vpi__tab_selected_pressed_holo=0x7f0202fe;
    	public static final int vpi__tab_unselected_focused_holo=0x7f0202ff;
    	public static final int vpi__tab_unselected_holo=0x7f020300;
    	public static final int vpi__tab_unselected_pressed_holo=0x7f020301;
    	/**
    	 * Entry 0x306 (774) follows whitecoloumn in name order but precedes it nowhere in id order; it
    	 * belongs to the 0x303 to 0x308 group.
    	 */
    	public static final int white=0x7f020306;
    	/**
    	 * This is entry 0x302, the last of the ids that run in step with the names. The six fields
    	 * with ids 0x303 to 0x308 are spread through the list above.
    	 */
    	public static final int whitecoloumn=0x7f020302;
    }

    /**
     * Each constant names one view or item id from the app's resources. Code passes it to findViewById
     * or compares it with View.getId(), and layout files refer to the same id by name. A value must
     * match the id stored in the packaged resource table. If it does not, lookups return null or a
     * different view.
     */
    public static final class id {
       /**
        * These are static final ints with constant initializers, so the Java compiler copies each
        * value into every class that reads it. Changing a value here does not reach classes that have
        * already been compiled. Being constants also lets them serve as case labels in a switch on a
        * view id.
        */
       public static final int action_settings = 2131166601;
       public static final int left_ly = 2131166122;
       /**
        * Short generic ids such as line, btn, list, title and icon can appear in more than one layout.
        * findViewById returns the first matching view in the subtree it searches, so call it on the
        * parent that holds the intended view.
        */
       public static final int line = 2131166368;
       public static final int ll_confirm_btn = 2131166369;
       public static final int max_time = 2131165977;
       public static final int txt_pair = 2131166370;
       /**
        * The capture_* ids and the four *_mask ids belong to one screen. The masks and the crop layout
        * are separate ids, so each of them has to be looked up on its own.
        */
       public static final int bottom_mask = 2131166592;
       public static final int capture_containter = 2131166587;
       public static final int capture_crop_layout = 2131166590;
       public static final int capture_preview = 2131166588;
       public static final int capture_scan_line = 2131166591;
       public static final int left_mask = 2131166593;
       public static final int ll_scan = 2131166117;
       public static final int right_mask = 2131166594;
       public static final int top_mask = 2131166589;
       public static final int vod_fragment_layout_posterbg = 2131166595;
       /**
        * This field name starts with an upper-case letter. Java names are case-sensitive, so code must
        * use exactly this spelling to reach this value.
        */
       public static final int Dynamic_column_header_rlayout = 2131165622;
       public static final int RelativeLayout02 = 2131165980;
       public static final int about_arrow = 2131165697;
       public static final int about_version_code = 2131165224;
       public static final int activity_center_arrow = 2131165484;
       public static final int activity_center_pht = 2131165482;
       public static final int ali_pay_layout = 2131166568;
       public static final int ali_pay_title = 2131166569;
       public static final int alwaysScroll = 2131165200;
       public static final int applist = 2131165343;
       public static final int arrow_1 = 2131165581;
       public static final int asset_item_layout = 2131166046;
       public static final int asset_item_name = 2131166047;
       public static final int asset_item_tick = 2131166048;
       public static final int asset_list = 2131166045;
       public static final int asset_title = 2131166044;
       public static final int auto = 2131165226;
       public static final int auto_focus = 2131165210;
       public static final int bar_full_screen_play_progress = 2131165998;
       public static final int bar_full_screen_volume_adjustment = 2131166005;
       public static final int bar_loading = 2131165981;
       public static final int bar_small_screen_play_progress = 2131166035;
       public static final int bar_small_screen_volume_adjustment = 2131166037;
       public static final int base_container = 2131165288;
       public static final int base_frlayout = 2131165833;
       public static final int blank_area_rlayout = 2131165420;
       public static final int book_mark_list = 2131165333;
       public static final int bookmark_cancel_edit_llayout = 2131165330;
       public static final int bookmark_delete_flayout = 2131165334;
       public static final int bookmark_delete_imgvew = 2131165336;
       public static final int bookmark_delete_llayout = 2131165335;
       public static final int bookmark_delete_txtvew = 2131165337;
       public static final int bookmark_edit_llayout = 2131165325;
       public static final int bookmark_edit_status_rlayout = 2131165327;
       public static final int bookmark_edit_txtvew = 2131165326;
       public static final int bookmark_fragment_layout = 2131165308;
       public static final int bookmark_fragment_main_layout = 2131165320;
       public static final int bookmark_item_fl1 = 2131165772;
       public static final int bookmark_item_fl2 = 2131165780;
       public static final int bookmark_item_fl3 = 2131165788;
       public static final int bookmark_lst = 2131165307;
       public static final int bookmark_page_content = 2131165306;
       public static final int bookmark_rlayout = 2131165321;
       public static final int bookmark_sidemenu_imgvew = 2131165323;
       public static final int bookmark_title_rlayout = 2131165322;
       public static final int bookmark_title_txtvew = 2131165324;
       /**
        * Generic names like both, bottom, top, left, right, center and none exist once each. Every
        * layout or attribute that uses one of these names shares that single value.
        */
       public static final int both = 2131165194;
       public static final int bottom = 2131165190;
       public static final int bottom_btn_bar = 2131165566;
       public static final int bottom_btn_delete = 2131165572;
       public static final int bottom_btn_select = 2131165571;
       public static final int bottom_line = 2131165265;
       public static final int bottom_line1 = 2131165480;
       /**
        * Declaration order is by text, so bottom_line10 sits between bottom_line1 and bottom_line2. By
        * value it is not next to either one: 2131165539 here against 2131165480 and 2131165485. Fetch
        * each one by name rather than looping over a range.
        */
       public static final int bottom_line10 = 2131165539;
       public static final int bottom_line2 = 2131165485;
       public static final int bottom_line3 = 2131165492;
       public static final int bottom_line4 = 2131165497;
       public static final int bottom_line5 = 2131165502;
       public static final int bottom_line6 = 2131165504;
       public static final int bottom_line7 = 2131165513;
       public static final int bottom_line8 = 2131165529;
       public static final int bottom_line9 = 2131165534;
       public static final int bottom_line_app = 2131165518;
       public static final int bottom_line_live = 2131165466;
       public static final int bottom_line_live_red = 2131165465;
       public static final int bottom_line_red = 2131165462;
       public static final int bottom_line_zhihuiapp = 2131165523;
       public static final int bright_contrlo_1 = 2131165338;
       public static final int bright_contrlo_2 = 2131165340;
       public static final int bright_dialog_progress = 2131165341;
       public static final int bright_mute = 2131165339;
       /**
        * This id is named only btn. Several screens could declare it, so resolve it against the right
        * parent view.
        */
       public static final int btn = 2131166003;
       public static final int btnAllChannel = 2131166397;
       public static final int btnBack = 2131165342;
       /**
        * btnCancel and btnCancle, on the next line, are two different constants with two different
        * values. A view tagged with one is not found by the other.
        */
       public static final int btnCancel = 2131165771;
       public static final int btnCancle = 2131166453;
       public static final int btnDetilTvChannelNow = 2131165441;
       public static final int btnDetilTvOnDemand = 2131165442;
       public static final int btnFavChannel = 2131166398;
       public static final int btnLogin = 2131165845;
       public static final int btnNext = 2131165654;
       public static final int btnOk = 2131165245;
       public static final int btnPurchMenu = 2131165928;
       public static final int btnRemote = 2131165681;
       public static final int btnSMSValidateLogin = 2131165846;
       public static final int btnSearch = 2131165543;
       public static final int btnSegDownloaded = 2131165564;
       public static final int btnSegDownloading = 2131165563;
       /**
        * btnSideMenu, btn_SideMenu and btn_sideMenu are three separate ids: 2131165309, 2131166137 and
        * 2131166231. Use the exact name that the target layout uses.
        */
       public static final int btnSideMenu = 2131165309;
       public static final int btnSubmit = 2131165770;
       public static final int btnTvChannel = 2131166390;
       public static final int btnTvPopular = 2131166391;
       public static final int btn_SideMenu = 2131166137;
       public static final int btn_account_logout = 2131165258;
       public static final int btn_back = 2131165295;
       public static final int btn_cancel = 2131166574;
       public static final int btn_close = 2131166136;
       public static final int btn_full_screen_audio = 2131165993;
       public static final int btn_full_screen_exit = 2131165985;
       public static final int btn_full_screen_order_hint = 2131166008;
       public static final int btn_full_screen_play_pause = 2131165991;
       public static final int btn_full_screen_play_push = 2131165995;
       public static final int btn_full_screen_subtitle = 2131165992;
       public static final int btn_full_screen_tvresume = 2131166009;
       public static final int btn_full_screen_tvshare = 2131166013;
       public static final int btn_full_screen_video = 2131165997;
       public static final int btn_full_screen_volume = 2131165996;
       public static final int btn_fullscreen = 2131166030;
       public static final int btn_home = 2131166149;
       public static final int btn_input_mode = 2131166138;
       public static final int btn_key_mode = 2131166139;
       public static final int btn_menu = 2131166148;
       public static final int btn_mute = 2131166145;
       public static final int btn_next_episode = 2131166011;
       public static final int btn_num_mode = 2131166140;
       public static final int btn_ok = 2131166534;
       public static final int btn_order = 2131166022;
       public static final int btn_playback = 2131166144;
       public static final int btn_playpause = 2131166152;
       public static final int btn_power_off = 2131166143;
       public static final int btn_pre_episode = 2131166010;
       public static final int btn_refresh = 2131165472;
       /**
        * This differs from btn_SideMenu only in letter case, and it holds a different value. The two
        * are not interchangeable.
        */
       public static final int btn_sideMenu = 2131166231;
       public static final int btn_slideup = 2131165868;
       public static final int btn_small_screen_order_hint = 2131166040;
       public static final int btn_small_screen_play_pause = 2131166027;
       public static final int btn_small_screen_play_push = 2131166031;
       public static final int btn_small_screen_stb_select = 2131166033;
       public static final int btn_small_screen_tvresume = 2131166041;
       public static final int btn_small_screen_tvshare = 2131166043;
       public static final int btn_small_screen_video = 2131166034;
       public static final int btn_small_screen_volume = 2131166032;
       public static final int btn_stb_select_arrow = 2131165988;
       public static final int btn_submit = 2131165682;
       public static final int btn_voldown = 2131166153;
       public static final int btn_volup = 2131166151;
       public static final int btn_zoom_out = 2131165994;
       public static final int buttom_clear_line = 2131166267;
       public static final int button_llayout = 2131165957;
       public static final int button_request = 2131165650;
       /**
        * This id is named just cancel, and btn_cancel, btnCancel and txt_cancel are separate ids. A
        * handler that switches on the clicked id must list each one it handles.
        */
       public static final int cancel = 2131165248;
       public static final int cancel_edit_status_txtvew = 2131165331;
       public static final int catch_log_start = 2131166093;
       public static final int catch_log_stop = 2131166094;
       public static final int cb_divided = 2131166090;
       public static final int cb_dlna = 2131166086;
       public static final int cb_dlna_dev = 2131166088;
       public static final int cb_dlna_op = 2131166084;
       public static final int cb_hc100 = 2131166092;
       /**
        * Like the other generic names, center has one value shared by everything that refers to it by
        * this name.
        */
       public static final int center = 2131165184;
       public static final int center_horizontal = 2131165203;
       public static final int center_vertical = 2131165201;
       public static final int channel_list = 2131166416;
       public static final int channel_list_layout = 2131166414;
       public static final int channel_list_switch = 2131166415;
       public static final int channel_name = 2131166381;
       public static final int characteristic_channel_arrow = 2131165517;
       public static final int characteristic_channel_pht = 2131165515;
       public static final int cinema_arrow = 2131165501;
       public static final int cinema_pht = 2131165499;
       public static final int clip_horizontal = 2131165207;
       public static final int clip_vertical = 2131165206;
       public static final int column_name = 2131166388;
       public static final int column_nav = 2131166384;
       public static final int column_nav_item = 2131166387;
       public static final int coming = 2131165476;
       public static final int coming_text = 2131165477;
       public static final int coming_text_02 = 2131165478;
       public static final int comm_dialog_bottom = 2131166583;
       public static final int comm_dialog_content = 2131166582;
       public static final int comm_dialog_icon = 2131166580;
       public static final int comm_dialog_negative_button = 2131166584;
       public static final int comm_dialog_positive_button = 2131166586;
       public static final int comm_dialog_title = 2131166581;
       public static final int comm_dialog_title_parent = 2131166579;
       public static final int common_confirm_button_llayout = 2131166447;
       public static final int common_confirm_dlg_content = 2131165347;
       public static final int common_confirm_dlg_content_title = 2131166446;
       public static final int common_confirm_dlg_layout = 2131165344;
       public static final int common_confirm_dlg_llayout = 2131165345;
       public static final int common_confirm_dlg_title = 2131165346;
       public static final int common_confirm_dlg_view = 2131166445;
       public static final int common_hint_dlg_btn_ok = 2131165361;
       public static final int common_hint_dlg_content = 2131165360;
       public static final int common_hint_dlg_layout = 2131165358;
       public static final int common_hint_dlg_title = 2131165359;
       public static final int confirm = 2131165958;
       public static final int container = 2131165279;
       /**
        * The step containers run at 2131166104, 2131166107, 2131166110 and 2131166113. Each txt_stepN
        * and txt_stepN_content lies between them, so consecutive step containers are not one apart.
        * Look each one up by name.
        */
       public static final int container_step1 = 2131166104;
       public static final int container_step2 = 2131166107;
       public static final int container_step3 = 2131166110;
       public static final int container_step4 = 2131166113;
       public static final int container_steps = 2131166103;
       public static final int content_container = 2131165806;
       public static final int content_main = 2131165931;
       public static final int copyright_imgvew = 2131165414;
       public static final int copyright_txtvew = 2131165413;
       public static final int cursor = 2131165269;
       public static final int cursor_indicator_imgvew = 2131165387;
       public static final int customer_feedback_arrow = 2131165694;
       public static final int day = 2131165967;
       /**
        * An id is just a resource-backed int, so it can also serve as a message code or tag rather
        * than a view. decode, decode_failed and decode_succeeded have no view-style suffix. Search for
        * uses beyond findViewById before renaming or removing any of them.
        */
       public static final int decode = 2131165211;
       public static final int decode_failed = 2131165212;
       public static final int decode_succeeded = 2131165213;
       public static final int delete_action = 2131165889;
       public static final int detail_container = 2131165290;
       public static final int detail_info_bottom_bar_llayout = 2131165389;
       public static final int detail_info_bottom_download_llayout = 2131165394;
       public static final int detail_info_bottom_fav_llayout = 2131165392;
       public static final int detail_info_bottom_rating_imgvew = 2131165396;
       public static final int detail_info_bottom_rating_llayout = 2131165395;
       public static final int detail_info_bottom_trailer_imgvew = 2131165391;
       public static final int detail_info_bottom_trailer_llayout = 2131165390;
       public static final int detail_info_desc_txtvew = 2131165418;
       public static final int detail_info_director_llayout = 2131165406;
       public static final int detail_info_director_txtvew = 2131165408;
       public static final int detail_info_episode_gvew = 2131165423;
       public static final int detail_info_episode_navigation_hlistview = 2131165422;
       public static final int detail_info_episode_navigation_llayout = 2131165421;
       public static final int detail_info_fav_imgvew = 2131165393;
       public static final int detail_info_genre_llayout = 2131165403;
       public static final int detail_info_genre_txtvew = 2131165405;
       public static final int detail_info_isprotection_llayout = 2131165412;
       public static final int detail_info_llayout = 2131165400;
       public static final int detail_info_ratingbar = 2131165417;
       public static final int detail_info_ratingbar_llayout = 2131165415;
       public static final int detail_info_stars_llayout = 2131165409;
       public static final int detail_info_stars_txtvew = 2131165411;
       public static final int detail_info_svew = 2131165399;
       public static final int detail_info_update_series_num_llayout = 2131165401;
       public static final int detail_page = 2131166430;
       public static final int detail_series_detailinfo_txtvew = 2131165384;
       public static final int detail_series_episode_gvew_txtvew = 2131165373;
       public static final int detail_series_episode_nav_txtvew = 2131165375;
       public static final int detail_series_indicator_llayout = 2131165386;
       public static final int detail_series_info_rlayout = 2131165398;
       public static final int detail_series_miniplayer_container_llayout = 2131165380;
       public static final int detail_series_play_imgvew = 2131165381;
       public static final int detail_series_player_container_llayout = 2131165382;
       public static final int detail_series_recommendinfo_txtvew = 2131165385;
       public static final int detail_series_scrollview = 2131165397;
       public static final int detail_series_tab_llayout = 2131165383;
       public static final int detail_series_title_exit_llayout = 2131165377;
       public static final int detail_series_title_name_txtvew = 2131165379;
       public static final int detail_series_title_rlayout = 2131165376;
       public static final int detail_series_title_share_llayout = 2131165378;
       public static final int detail_series_vewpager = 2131165388;
       public static final int detailinfo_indicator_imgvew = 2131165419;
       public static final int detil_live_page_content = 2131166431;
       public static final int detil_page_content = 2131166422;
       public static final int detil_tv_page_content = 2131165467;
       public static final int devider_positive_negative = 2131166585;
       public static final int director_txtvew = 2131165407;
       public static final int disabled = 2131165198;
       public static final int district_layout = 2131165275;
       public static final int downloadSitwchSegment = 2131165562;
       public static final int download_check = 2131165374;
       public static final int download_definition_radiogroup = 2131166296;
       public static final int download_hd_rb = 2131166297;
       public static final int download_list = 2131165565;
       public static final int download_main_space = 2131165570;
       public static final int download_play_all = 2131165569;
       public static final int download_play_all_bar = 2131165567;
       public static final int download_sd_rb = 2131166299;
       public static final int download_sdh_rb = 2131166298;
       public static final int download_set_text = 2131165573;
       public static final int download_storage_bar = 2131165568;
       public static final int downloading_progressbar = 2131165606;
       public static final int dynamic_bottom_line = 2131165630;
       public static final int dynamic_column = 2131165623;
       public static final int dynamic_column_list_rlayout = 2131165627;
       public static final int dynamic_column_more_img = 2131165626;
       public static final int dynamic_column_more_llayout = 2131165624;
       public static final int dynamic_column_more_txt = 2131165625;
       public static final int dynamic_line_img = 2131165621;
       public static final int dynamic_page = 2131165632;
       public static final int dynamic_page_content = 2131165633;
       public static final int edit_password = 2131165303;
       public static final int edit_rlayout = 2131165311;
       public static final int edit_txt = 2131165310;
       public static final int edtConfirmNewPassword = 2131166452;
       public static final int edtLoginPassword = 2131165840;
       public static final int edtLoginUsername = 2131165837;
       public static final int edtNewPassword = 2131166451;
       public static final int edtOldPassword = 2131166450;
       public static final int edtSearch = 2131165684;
       public static final int edt_confirm_new_password = 2131165242;
       public static final int edt_input = 2131165872;
       public static final int edt_new_password = 2131165238;
       public static final int edt_nickname = 2131165229;
       public static final int edt_old_password = 2131165234;
       public static final int edt_phonenum = 2131165645;
       public static final int edt_validate_code = 2131165649;
       /**
        * encode_failed and encode_succeeded have the same plain form as the decode ids. Any code that
        * dispatches on them has to handle each value on its own.
        */
       public static final int encode_failed = 2131165214;
       public static final int encode_succeeded = 2131165215;
       public static final int end = 2131165209;
       public static final int episode_gvew = 2131166295;
       public static final int etxt_config = 2131165362;
       public static final int etxt_content = 2131166176;
       public static final int faqs_arrow = 2131165691;
       public static final int fav_cancel_edit_llayout = 2131165638;
       public static final int fav_edit_llayout = 2131165637;
       public static final int favorite_fragment_layout = 2131165614;
       public static final int favorite_page = 2131165639;
       public static final int favorite_page_content = 2131165640;
       public static final int fill = 2131165205;
       public static final int fill_horizontal = 2131165204;
       public static final int fill_vertical = 2131165202;
       public static final int filter_result_clear = 2131166528;
       public static final int filter_result_text = 2131166527;
       public static final int filter_result_title = 2131166526;
       public static final int fl_bindstb_title = 2131166365;
       public static final int fl_day = 2131166378;
       public static final int fl_delete = 2131165316;
       public static final int fl_num_show = 2131166155;
       public static final int fl_poster = 2131165604;
       public static final int fl_scan = 2131166116;
       public static final int fl_watch = 2131166432;
       public static final int flayout_listempty = 2131166348;
       public static final int float_view_switch = 2131165577;
       public static final int flow_center_arrow = 2131165512;
       public static final int flow_center_pht = 2131165510;
       public static final int fr_fav = 2131165458;
       public static final int fragment_home_container = 2131165702;
       public static final int fragment_movie_container = 2131165901;
       public static final int fragment_recommendation_container = 2131165703;
       public static final int fragment_video_container = 2131166454;
       public static final int full_screen_program_name = 2131165986;
       public static final int fullscreen_tab_container = 2131165289;
       public static final int galPopularTitle = 2131166395;
       public static final int gallery_point = 2131165357;
       public static final int gallery_rlayout = 2131165353;
       public static final int gallery_title = 2131165356;
       public static final int gallery_title_rlayout = 2131165355;
       public static final int game_arrow = 2131165547;
       public static final int game_pht = 2131165545;
       public static final int genre_txtvew = 2131165404;
       public static final int gesture_help = 2131165657;
       public static final int goto_time = 2131165975;
       public static final int gridview = 2131165222;
       public static final int gvFavTv = 2131166405;
       public static final int gvTv = 2131166401;
       public static final int gvVideoCategoryDetil = 2131166459;
       public static final int head_arrowImageView = 2131165677;
       public static final int head_contentLayout = 2131165676;
       public static final int head_lastUpdatedTextView = 2131165680;
       public static final int head_progressBar = 2131165678;
       public static final int head_tipsTextView = 2131165679;
       public static final int header = 2131166238;
       public static final int header_bottom_line = 2131165457;
       public static final int header_clear_line = 2131166266;
       /**
        * The declarations sort as help_1, help_10, help_11, help_12, help_2 and so on. By value,
        * help_1 through help_12 run from 2131165658 to 2131165669 in numeric order. Do not rely on
        * that ordering staying the same.
        */
       public static final int help_1 = 2131165658;
       public static final int help_10 = 2131165667;
       public static final int help_11 = 2131165668;
       public static final int help_12 = 2131165669;
       public static final int help_2 = 2131165659;
       public static final int help_3 = 2131165660;
       public static final int help_4 = 2131165661;
       public static final int help_5 = 2131165662;
       public static final int help_6 = 2131165663;
       public static final int help_7 = 2131165664;
       public static final int help_8 = 2131165665;
       public static final int help_9 = 2131165666;
       public static final int hint_item = 2131166242;
       public static final int hlist_backplay = 2131165729;
       public static final int hlist_recommend_video = 2131165717;
       public static final int hlist_tv = 2131165723;
       public static final int hlv_days = 2131166423;
       public static final int home_guid_ll = 2131165709;
       public static final int home_page = 2131165706;
       public static final int home_page_content = 2131165710;
       public static final int home_root = 2131165711;
       public static final int home_video_item_fl = 2131165766;
       public static final int horizontal = 2131165197;
       public static final int hot_buttom_line = 2131166271;
       public static final int hot_channel_arrow = 2131165508;
       public static final int hot_channel_pht = 2131165506;
       public static final int hot_move = 2131165751;
       public static final int hot_move_header_rlayout = 2131165750;
       public static final int hot_move_list_rlayout = 2131165755;
       public static final int hot_move_more_img = 2131165754;
       public static final int hot_move_more_llayout = 2131165752;
       public static final int hot_move_more_txt = 2131165753;
       public static final int hot_tvod = 2131165760;
       public static final int hot_tvod_header_rlayout = 2131165759;
       public static final int hot_tvod_list_rlayout = 2131165764;
       public static final int hot_tvod_more_img = 2131165763;
       public static final int hot_tvod_more_llayout = 2131165761;
       public static final int hot_tvod_more_txt = 2131165762;
       public static final int hour = 2131165968;
       public static final int icon = 2131166373;
       public static final int imageView1 = 2131165285;
       public static final int image_filter = 2131165459;
       public static final int image_view = 2131165278;
       public static final int imgDetilTvFullScreen = 2131165448;
       public static final int imgDetilTvLogo = 2131165444;
       public static final int imgDetilTvScheduleIcon = 2131166443;
       public static final int imgSlideCarrosel = 2131165796;
       public static final int imgSplashscreen_layout = 2131166335;
       public static final int img_channel_detail = 2131166282;
       public static final int img_channel_fav = 2131166280;
       public static final int img_channel_icon = 2131165882;
       public static final int img_channel_layout = 2131166281;
       public static final int img_check = 2131165598;
       public static final int img_clear = 2131165304;
       public static final int img_confirm_new_password_clear = 2131165243;
       public static final int img_del_selected1 = 2131165778;
       public static final int img_del_selected2 = 2131165786;
       public static final int img_del_selected3 = 2131165794;
       public static final int img_delete = 2131165318;
       public static final int img_edit_line = 2131166341;
       public static final int img_facebook = 2131166060;
       public static final int img_filter = 2131166300;
       public static final int img_help = 2131166102;
       public static final int img_icon = 2131166120;
       public static final int img_logo = 2131165835;
       public static final int img_new_password_clear = 2131165239;
       public static final int img_old_password_clear = 2131165235;
       public static final int img_pare_my_box = 2131166354;
       public static final int img_password_clear = 2131165841;
       public static final int img_phonenum_clear = 2131165646;
       public static final int img_play = 2131166420;
       public static final int img_poster = 2131165599;
       public static final int img_poster_paused = 2131165605;
       public static final int img_remote_btn_ok = 2131166146;
       public static final int img_rlayout = 2131165767;
       public static final int img_rlayout1 = 2131165773;
       public static final int img_rlayout2 = 2131165781;
       public static final int img_rlayout3 = 2131165789;
       public static final int img_scan = 2131166118;
       public static final int img_sina_weibo = 2131166328;
       public static final int img_stb_not_found = 2131166350;
       public static final int img_twitter = 2131166063;
       public static final int img_username_clear = 2131165838;
       public static final int img_validatecode_clear = 2131165651;
       public static final int img_watch = 2131166434;
       public static final int img_wechat = 2131166066;
       public static final int img_wechat_session = 2131166325;
       public static final int imgbtn_launcher = 2131165656;
       public static final int imgvew_bg = 2131165655;
       public static final int imgvew_dot1 = 2131165282;
       public static final int imgvew_dot2 = 2131165283;
       public static final int imgvew_dot3 = 2131165284;
       public static final int imgvew_play = 2131165351;
       public static final int imgview_player_stb_selected = 2131166053;
       public static final int imgview_video_selected = 2131166057;
       public static final int indicator = 2131165292;
       public static final int indicatorStaticContent = 2131166337;
       public static final int infImgTvItem = 2131166380;
       public static final int iv_back = 2131165870;
       public static final int iv_direction = 2131165878;
       public static final int iv_help = 2131165877;
       public static final int iv_itemicon = 2131165828;
       /**
        * iv_keyboard_1 through iv_keyboard_9 run from 2131165815 to 2131165823, but iv_keyboard_0 is
        * 2131165825 and iv_keyboard_ok sits between them at 2131165824. So digit 0 cannot be computed
        * as iv_keyboard_1 - 1. Map each digit to its id explicitly.
        */
       public static final int iv_keyboard_0 = 2131165825;
       public static final int iv_keyboard_1 = 2131165815;
       public static final int iv_keyboard_2 = 2131165816;
       public static final int iv_keyboard_3 = 2131165817;
       public static final int iv_keyboard_4 = 2131165818;
       public static final int iv_keyboard_5 = 2131165819;
       public static final int iv_keyboard_6 = 2131165820;
       public static final int iv_keyboard_7 = 2131165821;
       public static final int iv_keyboard_8 = 2131165822;
       public static final int iv_keyboard_9 = 2131165823;
       public static final int iv_keyboard_backspace = 2131165826;
       public static final int iv_keyboard_down = 2131165814;
       public static final int iv_keyboard_ok = 2131165824;
       public static final int iv_keyboard_search = 2131165813;
       public static final int iv_keyboard_up = 2131165812;
       public static final int iv_remotehome = 2131165874;
       public static final int iv_remotemenu = 2131165875;
       public static final int iv_slidedown = 2131165810;
       public static final int iv_top_menu = 2131165864;
       public static final int iv_top_more = 2131165865;
       public static final int label_inputhint = 2131165305;
       /**
        * launch_product_query has no view-style suffix, like decode and quit. It may be used as a code
        * rather than looked up as a view.
        */
       public static final int launch_product_query = 2131165216;
       public static final int layout_1 = 2131165575;
       public static final int layout_center = 2131165869;
       public static final int layout_item = 2131165827;
       public static final int layout_itemmouse = 2131165856;
       public static final int layout_itemsensor = 2131165860;
       public static final int layout_itemtouch = 2131165858;
       public static final int layout_keys = 2131165811;
       public static final int layout_left = 2131165852;
       public static final int layout_main = 2131165807;
       public static final int layout_mainview = 2131165851;
       public static final int layout_menutitle = 2131165853;
       public static final int layout_remotetitle = 2131165873;
       public static final int layout_slidedown = 2131165809;
       public static final int layout_slideup = 2131165867;
       public static final int layout_textinput = 2131165871;
       public static final int layout_top = 2131165863;
       public static final int layout_touch = 2131165876;
       public static final int layoutright = 2131165862;
       public static final int left = 2131165185;
       public static final int line_1 = 2131165574;
       public static final int line_2 = 2131165578;
       public static final int line_3 = 2131165583;
       public static final int line_Buttom = 2131165881;
       public static final int line_Title = 2131165944;
       public static final int line_bottom = 2131166307;
       public static final int line_img01 = 2131165740;
       public static final int line_img02 = 2131165749;
       public static final int line_img03 = 2131165758;
       public static final int line_img06 = 2131165719;
       public static final int line_img07 = 2131165725;
       public static final int line_img08 = 2131165731;
       public static final int line_top = 2131166304;
       public static final int linearLayout1 = 2131165855;
       public static final int linearLayout2 = 2131165857;
       public static final int linearLayout3 = 2131165859;
       public static final int linearLayout4 = 2131165861;
       /**
        * list is a generic id. Resolve it inside the containing view, because another layout may use
        * the same name.
        */
       public static final int list = 2131165608;
       public static final int list_all = 2131166533;
       public static final int list_category_detail = 2131165708;
       public static final int list_category_more = 2131166531;
       public static final int list_channel = 2131165832;
       public static final int list_channel_page = 2131166386;
       public static final int list_item_checkbox = 2131165609;
       public static final int list_item_downloadprogressbar = 2131165613;
       public static final int list_item_expired = 2131165603;
       public static final int list_item_image = 2131165611;
       public static final int list_item_imagestatus = 2131165612;
       public static final int list_item_llayout = 2131165610;
       public static final int list_item_name = 2131165601;
       public static final int list_item_size = 2131165602;
       public static final int list_item_status = 2131165607;
       public static final int list_video_filter = 2131166308;
       public static final int list_view = 2131166421;
       public static final int liststb = 2131165474;
       public static final int listvew_player_stb = 2131166051;
       public static final int listvew_player_video = 2131166055;
       public static final int listviewPopularProgram = 2131166408;
       public static final int live_channel_content = 2131165831;
       public static final int llMb_Likes_contaioner = 2131166516;
       public static final int llRecDirector_contaioner = 2131166506;
       public static final int llRecStars_contaioner = 2131166511;
       public static final int llTvFragmentGallary = 2131166394;
       public static final int llTvSubTitle = 2131166392;
       public static final int ll_account_info = 2131165249;
       public static final int ll_backplay = 2131165724;
       public static final int ll_bindaccount = 2131165298;
       public static final int ll_bindstb = 2131166364;
       public static final int ll_blank1 = 2131165479;
       public static final int ll_blank2 = 2131165491;
       public static final int ll_blank3 = 2131165503;
       public static final int ll_blank4 = 2131165528;
       public static final int ll_btn_buttom = 2131165259;
       public static final int ll_button = 2131165653;
       public static final int ll_category_detail = 2131165707;
       public static final int ll_category_more = 2131166530;
       public static final int ll_changepassword = 2131165232;
       public static final int ll_channel_item = 2131166273;
       public static final int ll_channel_item_describ = 2131166274;
       public static final int ll_column_container = 2131165620;
       public static final int ll_config = 2131165364;
       public static final int ll_config_container = 2131165363;
       public static final int ll_config_item = 2131165369;
       public static final int ll_confirm_password = 2131166130;
       public static final int ll_content_description = 2131165600;
       public static final int ll_debug = 2131165365;
       public static final int ll_delete = 2131165317;
       public static final int ll_download_setting = 2131166309;
       public static final int ll_download_storage_path = 2131166316;
       public static final int ll_dynamic_column = 2131165631;
       public static final int ll_dynamic_view = 2131165635;
       public static final int ll_facebook = 2131166059;
       public static final int ll_filter = 2131166522;
       public static final int ll_filter_container = 2131166058;
       public static final int ll_filter_item = 2131166524;
       public static final int ll_forgetpassword = 2131165641;
       public static final int ll_home_page = 2131165705;
       public static final int ll_info = 2131166134;
       public static final int ll_input = 2131166175;
       public static final int ll_input_container = 2131166173;
       public static final int ll_iptv_account = 2131165255;
       public static final int ll_item = 2131165597;
       public static final int ll_item01 = 2131165895;
       public static final int ll_item02 = 2131165898;
       public static final int ll_item_content = 2131165904;
       public static final int ll_item_frame = 2131166356;
       public static final int ll_key_mode = 2131166141;
       public static final int ll_login = 2131165834;
       public static final int ll_message = 2131166376;
       public static final int ll_num_mode = 2131166154;
       public static final int ll_order_radio = 2131165949;
       public static final int ll_over_wifi_only = 2131166312;
       public static final int ll_password = 2131166129;
       public static final int ll_phonenum = 2131165643;
       public static final int ll_program_describ = 2131166426;
       public static final int ll_program_item = 2131166425;
       public static final int ll_purchlist = 2131166100;
       public static final int ll_recommend_video = 2131165713;
       public static final int ll_registaccount = 2131166128;
       public static final int ll_remember = 2131165842;
       public static final int ll_search_history_clear = 2131166265;
       public static final int ll_search_history_item = 2131166245;
       public static final int ll_search_history_text = 2131166260;
       public static final int ll_search_hot_item = 2131165894;
       public static final int ll_search_mosted_text = 2131166268;
       public static final int ll_setting_path_rom = 2131166318;
       public static final int ll_setting_path_sd = 2131166321;
       public static final int ll_sina_weibo = 2131166327;
       public static final int ll_stb_not_found = 2131166349;
       public static final int ll_stblist = 2131166345;
       public static final int ll_stbname = 2131165299;
       public static final int ll_tv = 2131165718;
       public static final int ll_twitter = 2131166062;
       public static final int ll_username = 2131165252;
       public static final int ll_validate = 2131165847;
       public static final int ll_validate_code = 2131165648;
       public static final int ll_validate_phonenum = 2131166133;
       public static final int ll_video_filtered = 2131166302;
       public static final int ll_video_page = 2131166525;
       public static final int ll_watch = 2131166433;
       public static final int ll_wechat = 2131166065;
       public static final int ll_wechat_session = 2131166324;
       public static final int llayoutTvChannel = 2131166396;
       public static final int llayout_continue_play = 2131166017;
       public static final int llayout_dot = 2131165281;
       public static final int llayout_full_screen_order_hint = 2131166006;
       public static final int llayout_net_hint = 2131166015;
       public static final int llayout_olympic_container = 2131166529;
       public static final int llayout_order_hint = 2131166020;
       public static final int llayout_pay_timeout = 2131165953;
       public static final int llayout_player_container = 2131166465;
       public static final int llayout_small_screen_order_hint = 2131166038;
       public static final int lnDetilTvOnDemand = 2131165452;
       public static final int lnDetitTvTodaySchedule = 2131165451;
       public static final int lnDynamic_column_container = 2131165704;
       public static final int lnHeader = 2131166455;
       public static final int lnHeaderChangePassword = 2131166448;
       public static final int lnHotTvod = 2131165757;
       public static final int lnHotmove = 2131165748;
       public static final int lnMoveNewReleased = 2131165730;
       public static final int lnMovieNewRelease = 2131165738;
       public static final int lnTab = 2131166371;
       public static final int lnTvodNewRelease = 2131165747;
       public static final int lnTvodNewReleased = 2131165739;
       public static final int lnVideoCategoryDetil = 2131166456;
       public static final int logo = 2131165250;
       public static final int logo_back = 2131165541;
       public static final int logo_layout = 2131165540;
       public static final int logo_line = 2131165542;
       public static final int lvDetilTvOnDemandScheduleList = 2131165454;
       public static final int lvDynamic_column = 2131165628;
       public static final int lvHotMove = 2131165756;
       public static final int lvHotTvod = 2131165765;
       public static final int lvLeftMenu = 2131166334;
       public static final int lv_favorite = 2131165315;
       public static final int lv_stb = 2131166099;
       public static final int lv_stblist = 2131166363;
       public static final int main_bottom = 2131165670;
       public static final int mb_likes_text = 2131166518;
       public static final int menu_rl = 2131166372;
       public static final int message = 2131166377;
       public static final int message_center_arrow = 2131165490;
       public static final int message_center_pht = 2131165487;
       public static final int message_content = 2131165893;
       public static final int message_lv = 2131165880;
       public static final int message_notice = 2131166374;
       public static final int message_time = 2131165892;
       public static final int message_tip_icon = 2131165883;
       public static final int message_title = 2131165891;
       public static final int message_view = 2131165879;
       public static final int middle = 2131165227;
       public static final int min = 2131165969;
       public static final int month = 2131165966;
       public static final int more_logout_dialog_cancel = 2131165349;
       public static final int more_logout_dialog_ok = 2131165348;
       public static final int most_searched_des_tv = 2131166269;
       public static final int most_searched_lv = 2131166270;
       public static final int msg_content_rl = 2131165885;
       public static final int nav_bottom_line = 2131166389;
       public static final int navigation_bottom_line = 2131166413;
       public static final int navigation_hlistview = 2131166294;
       public static final int new_method_change_password = 2131165247;
       public static final int new_move_release = 2131165733;
       public static final int new_move_release_header_rlayout = 2131165732;
       public static final int new_move_release_list_rlayout = 2131165737;
       public static final int new_move_release_more_img = 2131165736;
       public static final int new_move_release_more_llayout = 2131165734;
       public static final int new_move_release_more_txt = 2131165735;
       public static final int new_number = 2131165489;
       public static final int new_tvod_release = 2131165742;
       public static final int new_tvod_release_header_rlayout = 2131165741;
       public static final int new_tvod_release_list_rlayout = 2131165746;
       public static final int new_tvod_release_more_img = 2131165745;
       public static final int new_tvod_release_more_llayout = 2131165743;
       public static final int new_tvod_release_more_txt = 2131165744;
       public static final int nickname_clear = 2131165230;
       public static final int nickname_layout = 2131165271;
       public static final int no_search_rl = 2131166240;
       public static final int no_search_text = 2131166241;
       public static final int none = 2131165187;
       public static final int normal = 2131165199;
       public static final int noscroll = 2131165195;
       public static final int notice_img = 2131165890;
       /**
        * num1, num2 and num3 are 2131166158 to 2131166160, but num4 is 2131166162 because
        * rl_remote_nums2 takes 2131166161. num0 is 2131166171. Offsets from num0 or num1 therefore
        * give wrong or foreign ids. Map each digit to its id one by one.
        */
       public static final int num0 = 2131166171;
       public static final int num1 = 2131166158;
       public static final int num2 = 2131166159;
       public static final int num3 = 2131166160;
       public static final int num4 = 2131166162;
       public static final int num5 = 2131166163;
       public static final int num6 = 2131166164;
       public static final int num7 = 2131166166;
       public static final int num8 = 2131166167;
       public static final int num9 = 2131166168;
       /**
        * num_del and num_dot sit near num0 in value but outside the digit run. They must be handled by
        * name.
        */
       public static final int num_del = 2131166172;
       public static final int num_dot = 2131166170;
       public static final int old_method_change_password = 2131165246;
       /**
        * options1 to options3 are 2131165961 to 2131165963 and optionspicker is 2131165960. These are
        * unrelated to the numbered ids elsewhere, so fetch each one by name.
        */
       public static final int options1 = 2131165961;
       public static final int options2 = 2131165962;
       public static final int options3 = 2131165963;
       public static final int optionspicker = 2131165960;
       public static final int order_active_date = 2131165917;
       public static final int order_active_time = 2131165916;
       public static final int order_again = 2131165907;
       public static final int order_date = 2131165914;
       public static final int order_date_out = 2131165906;
       public static final int order_desc = 2131165923;
       public static final int order_month_arrow = 2131165921;
       public static final int order_month_child_item = 2131165902;
       public static final int order_month_group_item = 2131165918;
       public static final int order_month_history = 2131165919;
       public static final int order_one_step = 2131166536;
       public static final int order_price = 2131165911;
       public static final int order_product_button = 2131165947;
       public static final int order_program = 2131165908;
       public static final int order_program_name = 2131165910;
       public static final int order_program_type = 2131165909;
       public static final int order_radio = 2131165924;
       public static final int order_recorders_page_content = 2131165941;
       public static final int order_time = 2131165913;
       public static final int order_two_step = 2131166553;
       public static final int orderable_product_description_list = 2131165939;
       public static final int orderable_product_list = 2131165935;
       public static final int outmost_container = 2131165805;
       public static final int page_container = 2131165830;
       public static final int pager = 2131165354;
       public static final int pager_llayout = 2131166239;
       public static final int pair_mybox_flayout = 2131166352;
       public static final int pair_mybox_llayout = 2131166353;
       public static final int pay_model = 2131165950;
       public static final int pay_model_des = 2131165951;
       public static final int pay_model_des_plus = 2131165952;
       public static final int pay_models_arrow = 2131166547;
       public static final int pay_models_back = 2131166572;
       public static final int pay_models_buttom = 2131166571;
       public static final int pay_models_change = 2131166548;
       public static final int pay_models_change_layout = 2131166544;
       public static final int pay_models_line_one = 2131166563;
       public static final int pay_models_line_three = 2131166570;
       public static final int pay_models_line_two = 2131166567;
       public static final int pay_models_name = 2131166546;
       public static final int pay_models_select_layout = 2131166561;
       public static final int pay_models_title = 2131166545;
       public static final int pay_way = 2131166562;
       public static final int payment_modes_list = 2131165956;
       public static final int phone_pay_content = 2131166566;
       public static final int phone_pay_layout = 2131166564;
       public static final int phone_pay_title = 2131166565;
       public static final int phone_rom = 2131165618;
       public static final int play_container = 2131165970;
       public static final int play_control_1 = 2131165971;
       public static final int play_control_2 = 2131165974;
       public static final int play_control_3 = 2131165976;
       public static final int play_control_4 = 2131165978;
       public static final int play_dialog_progress = 2131165979;
       public static final int pop_text = 2131165469;
       public static final int pop_top_llayout = 2131165468;
       public static final int popupwindow_btn_cancel = 2131166098;
       public static final int popupwindow_btn_ok = 2131166097;
       public static final int popupwindow_configure_epg_addressedit = 2131166070;
       public static final int popupwindow_configure_epg_addresstxt = 2131166068;
       public static final int popupwindow_configure_epg_info = 2131166069;
       public static final int popupwindow_configure_epg_timeoutedit = 2131166074;
       public static final int popupwindow_configure_epg_timeouttxt = 2131166073;
       public static final int popupwindow_configure_log_level_radiobutton_db = 2131166078;
       public static final int popupwindow_configure_log_level_radiobutton_er = 2131166077;
       public static final int popupwindow_configure_log_level_radiogroup = 2131166076;
       public static final int popupwindow_configure_log_level_txt = 2131166075;
       public static final int popupwindow_configure_ui_demo_version_radiobutton_start = 2131166081;
       public static final int popupwindow_configure_ui_demo_version_radiobutton_stop = 2131166082;
       public static final int popupwindow_configure_ui_demo_version_radiogroup = 2131166080;
       public static final int popupwindow_configure_ui_mode_txt = 2131166079;
       public static final int popupwindow_configure_upgrade_addredit = 2131166072;
       public static final int popupwindow_configure_upgrade_addrtxt = 2131166071;
       public static final int popupwindow_epglayout = 2131166096;
       public static final int poster_img = 2131165636;
       public static final int poster_img1 = 2131165774;
       public static final int poster_img2 = 2131165782;
       public static final int poster_img3 = 2131165790;
       public static final int preview_column_video = 2131165629;
       public static final int product_date = 2131165927;
       public static final int product_describe = 2131165925;
       public static final int product_free = 2131165926;
       public static final int product_layout = 2131166539;
       public static final int product_list = 2131166540;
       public static final int programme_name = 2131166383;
       public static final int programme_time = 2131166382;
       public static final int progressIndicator = 2131165470;
       public static final int progressIndicatorDetilTvOnDemand = 2131165455;
       public static final int progressIndicatorDetilTvTodaySchedule = 2131165450;
       public static final int progressIndicatorDetilTvVideo = 2131165449;
       public static final int progressIndicatorFavTv = 2131166404;
       public static final int progressIndicatorPopular = 2131166407;
       public static final int progressIndicatorTv = 2131166400;
       public static final int progressIndicatorVideoCategoryDetil = 2131166458;
       public static final int pull_from_end = 2131165193;
       public static final int pull_from_start = 2131165192;
       /**
        * quit carries no view suffix and sits among restart_preview, return_scan_result and the decode
        * ids. Treat it as a possible message code when changing it.
        */
       public static final int quit = 2131165217;
       public static final int rating_rl = 2131165768;
       public static final int rating_rl1 = 2131165775;
       public static final int rating_rl2 = 2131165783;
       public static final int rating_rl3 = 2131165791;
       public static final int rating_txt = 2131165769;
       public static final int rating_txt1 = 2131165776;
       public static final int rating_txt2 = 2131165784;
       public static final int rating_txt3 = 2131165792;
       public static final int ratingbar = 2131166487;
       public static final int ratingbar_txtvew = 2131165416;
       public static final int re_scro_view = 2131166258;
       public static final int read_arrow = 2131165551;
       public static final int read_pht = 2131165549;
       public static final int rec_director_text = 2131166508;
       public static final int rec_stars_text = 2131166513;
       public static final int recommend_container_llayout = 2131165425;
       public static final int recommend_director_grid = 2131165430;
       public static final int recommend_director_grid_rlayout = 2131165429;
       public static final int recommend_director_header_rlayout = 2131165427;
       public static final int recommend_director_header_txtvew = 2131165428;
       public static final int recommend_director_llayout = 2131165426;
       public static final int recommend_info_svew = 2131165424;
       public static final int recommend_likes_grid = 2131165440;
       public static final int recommend_likes_grid_rlayout = 2131165439;
       public static final int recommend_likes_header_rlayout = 2131165437;
       public static final int recommend_likes_header_txtvew = 2131165438;
       public static final int recommend_likes_llayout = 2131165436;
       public static final int recommend_stars_grid = 2131165435;
       public static final int recommend_stars_grid_rlayout = 2131165434;
       public static final int recommend_stars_header_rlayout = 2131165432;
       public static final int recommend_stars_header_txtvew = 2131165433;
       public static final int recommend_stars_llayout = 2131165431;
       public static final int recommendation_container = 2131165291;
       public static final int recomment_contaioner = 2131166505;
       public static final int recorders_list = 2131165932;
       public static final int recorders_list_view = 2131165929;
       public static final int refresh_image = 2131166124;
       public static final int refresh_list_loading_content = 2131166121;
       public static final int refresh_list_loading_progress = 2131166123;
       public static final int refresh_llayout = 2131165471;
       public static final int refresh_text = 2131166126;
       public static final int remote_board_splitline_left = 2131166187;
       public static final int remote_board_splitline_right = 2131166188;
       public static final int remote_btn_back = 2131166212;
       public static final int remote_btn_ch_minus = 2131166223;
       public static final int remote_btn_ch_plus = 2131166224;
       public static final int remote_btn_close = 2131166233;
       public static final int remote_btn_disk = 2131166221;
       public static final int remote_btn_menu = 2131166220;
       public static final int remote_btn_reverse = 2131166219;
       public static final int remote_btn_sendtxt = 2131166234;
       public static final int remote_btn_showboard = 2131166230;
       public static final int remote_btn_showinput = 2131166215;
       public static final int remote_btn_touchpad = 2131166217;
       public static final int remote_btn_vol_minus = 2131166226;
       public static final int remote_btn_vol_plus = 2131166228;
       public static final int remote_container = 2131166210;
       public static final int remote_img_refresh = 2131166216;
       public static final int remote_img_vol_gear = 2131166227;
       public static final int remote_input_text = 2131166235;
       public static final int remote_inputhead = 2131166232;
       public static final int remote_item_mac = 2131166179;
       public static final int remote_item_select = 2131166178;
       public static final int remote_keyboard_btn_delete = 2131166207;
       /**
        * The remote keyboard digits do not run consecutively. digit1 to digit3 are 2131166195 to
        * 2131166197, row3 takes 2131166198, digit4 is 2131166199, and digit0 is 2131166208. Map digits
        * to ids explicitly rather than by offset.
        */
       public static final int remote_keyboard_btn_digit0 = 2131166208;
       public static final int remote_keyboard_btn_digit1 = 2131166195;
       public static final int remote_keyboard_btn_digit2 = 2131166196;
       public static final int remote_keyboard_btn_digit3 = 2131166197;
       public static final int remote_keyboard_btn_digit4 = 2131166199;
       public static final int remote_keyboard_btn_digit5 = 2131166200;
       public static final int remote_keyboard_btn_digit6 = 2131166201;
       public static final int remote_keyboard_btn_digit7 = 2131166203;
       public static final int remote_keyboard_btn_digit8 = 2131166204;
       public static final int remote_keyboard_btn_digit9 = 2131166205;
       public static final int remote_keyboard_btn_fastforward = 2131166191;
       public static final int remote_keyboard_btn_fastrewind = 2131166190;
       public static final int remote_keyboard_btn_hideboard = 2131166183;
       public static final int remote_keyboard_btn_ok = 2131166209;
       public static final int remote_keyboard_btn_playpause = 2131166192;
       /**
        * The row ids fall in the same value range as the digit buttons. Each row's value sits just
        * before the first digit of that row. Code scanning a value range would pick them up along with
        * the keys.
        */
       public static final int remote_keyboard_btn_row1 = 2131166189;
       public static final int remote_keyboard_btn_row2 = 2131166194;
       public static final int remote_keyboard_btn_row3 = 2131166198;
       public static final int remote_keyboard_btn_row4 = 2131166202;
       public static final int remote_keyboard_btn_row5 = 2131166206;
       public static final int remote_keyboard_btn_stop = 2131166193;
       public static final int remote_keyboard_input_content = 2131166185;
       public static final int remote_keyboard_keydisplayarea = 2131166184;
       public static final int remote_keyboard_splitline = 2131166186;
       public static final int remote_layout_ch = 2131166222;
       public static final int remote_layout_keyboard = 2131166229;
       public static final int remote_layout_vol = 2131166225;
       public static final int remote_line = 2131165473;
       public static final int remote_main_container = 2131166218;
       public static final int remote_popup_llayout = 2131166180;
       public static final int remote_stb_all = 2131166182;
       public static final int remote_title = 2131166213;
       public static final int remote_title_container = 2131166211;
       public static final int remote_title_text = 2131166214;
       /**
        * restart_preview and return_scan_result have the same non-view form as decode and quit. Check
        * for uses as message codes before editing them.
        */
       public static final int restart_preview = 2131165218;
       public static final int result_img = 2131166125;
       public static final int return_scan_result = 2131165219;
       public static final int right = 2131165186;
       public static final int right_line = 2131165266;
       public static final int ring_arrow = 2131165559;
       public static final int ring_pht = 2131165557;
       public static final int rlFavTvFragmentChannel = 2131166403;
       public static final int rlTvFragmentChannel = 2131166399;
       public static final int rlTvFragmentPopularProgram = 2131166406;
       public static final int rl_about = 2131165695;
       public static final int rl_activity_center = 2131165481;
       public static final int rl_backplay = 2131165728;
       public static final int rl_backplay_title = 2131165726;
       public static final int rl_channel_item = 2131166417;
       public static final int rl_characteristic_channel = 2131165514;
       public static final int rl_cinema = 2131165498;
       public static final int rl_customer_feedback = 2131165692;
       public static final int rl_del_selected1 = 2131165777;
       public static final int rl_del_selected2 = 2131165785;
       public static final int rl_del_selected3 = 2131165793;
       public static final int rl_discove_game = 2131165544;
       public static final int rl_downloaded = 2131165615;
       public static final int rl_downloading = 2131165617;
       public static final int rl_faqs = 2131165689;
       public static final int rl_fav = 2131166278;
       public static final int rl_fav_layout = 2131166279;
       public static final int rl_filter = 2131166303;
       public static final int rl_flow_center = 2131165509;
       public static final int rl_hot_channel = 2131165505;
       public static final int rl_info = 2131165263;
       public static final int rl_live = 2131165463;
       public static final int rl_main = 2131165286;
       public static final int rl_mb_likes_grid = 2131166519;
       public static final int rl_mb_likes_header = 2131166517;
       public static final int rl_message_center = 2131165486;
       public static final int rl_most_viewed = 2131166440;
       public static final int rl_nameedit = 2131166342;
       public static final int rl_order_Time = 2131165912;
       public static final int rl_order_active_Time = 2131165915;
       public static final int rl_order_info = 2131165905;
       public static final int rl_order_product = 2131165945;
       public static final int rl_order_program = 2131165948;
       public static final int rl_password = 2131165839;
       public static final int rl_product_button = 2131165946;
       public static final int rl_read = 2131165548;
       public static final int rl_rec_directo_header = 2131166507;
       public static final int rl_rec_grid = 2131166509;
       public static final int rl_rec_stars_grid = 2131166514;
       public static final int rl_rec_stars_header = 2131166512;
       public static final int rl_recommend_video = 2131165716;
       public static final int rl_remote_btns1 = 2131166142;
       public static final int rl_remote_btns2 = 2131166147;
       public static final int rl_remote_btns3 = 2131166150;
       public static final int rl_remote_nums1 = 2131166157;
       public static final int rl_remote_nums2 = 2131166161;
       public static final int rl_remote_nums3 = 2131166165;
       public static final int rl_remote_nums4 = 2131166169;
       public static final int rl_ring = 2131165556;
       public static final int rl_rv_title = 2131165714;
       public static final int rl_search_container = 2131166256;
       public static final int rl_service = 2131165552;
       public static final int rl_special_topic = 2131165530;
       public static final int rl_statement_conditions = 2131165686;
       public static final int rl_subscription = 2131165267;
       public static final int rl_sunshineFM = 2131165493;
       public static final int rl_tag = 2131165262;
       public static final int rl_top = 2131165535;
       public static final int rl_tv = 2131165722;
       public static final int rl_tv_channels = 2131166438;
       public static final int rl_tv_title = 2131165720;
       public static final int rl_tvondemand = 2131165460;
       public static final int rl_username = 2131165836;
       public static final int rl_version = 2131165698;
       public static final int rl_xingxing_app = 2131165519;
       public static final int rl_zhihui_app = 2131165524;
       public static final int rlayout_full_screen_control_surface = 2131165983;
       public static final int rlayout_full_screen_main_panel = 2131165990;
       public static final int rlayout_full_screen_title = 2131165984;
       public static final int rlayout_full_screen_volume_adjustment = 2131166004;
       public static final int rlayout_nameedit = 2131166339;
       public static final int rlayout_play_full_screen = 2131165982;
       public static final int rlayout_play_network = 2131166014;
       public static final int rlayout_play_order = 2131166019;
       public static final int rlayout_play_small_screen = 2131166023;
       public static final int rlayout_player_stb = 2131166049;
       public static final int rlayout_player_video = 2131166054;
       public static final int rlayout_small_screen_btn = 2131166026;
       public static final int rlayout_small_screen_control_surface = 2131166024;
       public static final int rlayout_small_screen_main_panel = 2131166025;
       public static final int rlayout_small_screen_volume_adjustment = 2131166036;
       public static final int rlayout_stb = 2131165987;
       public static final int sat_item = 2131166236;
       public static final int sat_main = 2131166237;
       public static final int scDetilTvNow = 2131165443;
       public static final int scDynamicFragmentContent = 2131165634;
       public static final int scHomeFragmentContent = 2131165712;
       public static final int scroll_content_main = 2131165930;
       public static final int scv_qrcode = 2131166101;
       public static final int sdcard_rom = 2131165619;
       /**
        * search_book_contents_failed and search_book_contents_succeeded are plain int ids like the
        * decode pair. Any switch over them needs both cases.
        */
       public static final int search_book_contents_failed = 2131165220;
       public static final int search_book_contents_succeeded = 2131165221;
       public static final int search_clear_iv = 2131165685;
       public static final int search_container = 2131166257;
       public static final int search_hint_txt = 2131166243;
       public static final int search_history_des_tv = 2131166263;
       public static final int search_history_description = 2131166261;
       public static final int search_history_layout = 2131166259;
       public static final int search_history_lv = 2131166264;
       public static final int search_history_more_btn = 2131166244;
       public static final int search_history_more_clear = 2131166262;
       public static final int search_history_txt = 2131166247;
       public static final int search_history_txt01 = 2131166246;
       public static final int search_image = 2131165683;
       public static final int search_lenovo_lv = 2131166272;
       public static final int search_live_lv = 2131166284;
       public static final int search_live_rb = 2131166255;
       public static final int search_most_searched_order = 2131166249;
       public static final int search_most_searched_order01 = 2131165896;
       public static final int search_most_searched_order02 = 2131165899;
       public static final int search_most_searched_txt = 2131166250;
       public static final int search_most_searched_txt01 = 2131165897;
       public static final int search_most_searched_txt02 = 2131165900;
       public static final int search_result_layout = 2131166251;
       public static final int search_tab_rp = 2131166252;
       public static final int search_tv_page = 2131166248;
       public static final int search_tvod_lv = 2131166287;
       public static final int search_tvod_page = 2131166285;
       public static final int search_tvod_rb = 2131166254;
       public static final int search_video_item_fl = 2131166289;
       public static final int search_vod_gv = 2131166293;
       public static final int search_vod_page = 2131166288;
       public static final int search_vod_rb = 2131166253;
       public static final int searchtv_page_content = 2131166283;
       public static final int searchtvod_page_content = 2131166286;
       public static final int searchvod_page_content = 2131166292;
       public static final int selected_all_txtvew = 2131165328;
       public static final int selected_num_txtvew = 2131165329;
       public static final int sensor_lock_full_screen = 2131166012;
       public static final int sensor_lock_small_screen = 2131166042;
       public static final int service_arrow = 2131165555;
       public static final int service_pht = 2131165553;
       public static final int set_storage_layout = 2131165579;
       public static final int setting_btn_auto = 2131165587;
       public static final int setting_btn_net = 2131165585;
       public static final int setting_btn_path = 2131165589;
       public static final int setting_btn_path_layout = 2131165588;
       public static final int setting_btn_pathrom = 2131165591;
       public static final int setting_btn_pathsd = 2131165594;
       public static final int setting_btn_wifi = 2131165586;
       public static final int setting_district = 2131165277;
       public static final int setting_nickname = 2131165273;
       public static final int setting_page_main = 2131165584;
       public static final int setting_page_path = 2131165590;
       public static final int setting_path_selected_rom = 2131165593;
       public static final int setting_path_selected_sd = 2131165596;
       public static final int setting_txt_pathsize_rom = 2131165592;
       public static final int setting_txt_pathsize_sd = 2131165595;
       public static final int shift_left = 2131165972;
       public static final int shift_right = 2131165973;
       public static final int signUpWebProgress = 2131166332;
       public static final int signUpWebview = 2131166331;
       public static final int sign_up_web_rlayout = 2131166330;
       public static final int slide_menu_item_img = 2131165798;
       public static final int slide_menu_item_llayout = 2131165797;
       public static final int slide_menu_item_txt = 2131165799;
       public static final int slide_menu_line_img = 2131165801;
       public static final int slide_menu_line_llayout = 2131165800;
       public static final int slide_menu_llayout = 2131166333;
       public static final int small_txt = 2131166127;
       public static final int special_pht = 2131165531;
       public static final int special_topic_arrow = 2131165533;
       public static final int split = 2131165225;
       public static final int spnDetilTvOnDemandDate = 2131165453;
       public static final int stars_txtvew = 2131165410;
       public static final int start = 2131165208;
       public static final int statement_conditions_arrow = 2131165688;
       public static final int stblist_item_edit = 2131166360;
       public static final int stblist_item_name = 2131166357;
       public static final int stblist_item_state_linked = 2131166358;
       public static final int stblist_item_state_online = 2131166359;
       public static final int stbmgr_cleartxt = 2131166344;
       public static final int stbmgr_container_nameedit = 2131166338;
       public static final int stbmgr_liststb = 2131166361;
       public static final int stbmgr_nameedit = 2131166343;
       public static final int stbmgr_page = 2131166346;
       public static final int stbmgr_page_content = 2131166362;
       public static final int step_one_btn_buy = 2131166551;
       public static final int step_one_btn_cancel = 2131166552;
       public static final int step_one_buttom = 2131166550;
       public static final int step_one_line_bottom = 2131166549;
       public static final int step_one_line_title = 2131166538;
       public static final int step_one_title = 2131166537;
       public static final int step_one_vertical_line = 2131165959;
       public static final int step_two_btn_cancel = 2131166560;
       public static final int step_two_btn_confirm = 2131166558;
       public static final int step_two_buttom = 2131166557;
       public static final int step_two_content = 2131166555;
       public static final int step_two_line_bottom = 2131166556;
       public static final int step_two_title = 2131166554;
       public static final int step_two_vertical_line = 2131166559;
       public static final int storage_path = 2131165582;
       public static final int storage_text = 2131165580;
       public static final int subhisttext1 = 2131165943;
       public static final int sunshineFM_arrow = 2131165496;
       public static final int sunshineFM_pht = 2131165494;
       public static final int super_linear_history = 2131165942;
       public static final int svMain = 2131165293;
       public static final int sv_filter = 2131166535;
       public static final int tab_discover = 2131165674;
       public static final int tab_live = 2131165672;
       public static final int tab_mine = 2131165675;
       public static final int tab_movie = 2131165673;
       public static final int tab_wonderful = 2131165671;
       public static final int tabs_llayout = 2131165287;
       public static final int tag_bottom_line = 2131166385;
       public static final int tag_layout = 2131166437;
       public static final int tag_title = 2131165616;
       public static final int textView1 = 2131165854;
       public static final int text_backplay_title = 2131165727;
       public static final int text_divided = 2131166089;
       public static final int text_dlan_devflag = 2131166087;
       public static final int text_dlan_flag = 2131166085;
       public static final int text_dlan_opflag = 2131166083;
       public static final int text_hc100 = 2131166091;
       public static final int text_ll = 2131165884;
       public static final int text_rv_title = 2131165715;
       public static final int text_tv_title = 2131165721;
       /**
        * tg_debug and txt_debug are separate ids on neighbouring views, 2131165367 and 2131165366.
        * Binding a listener to the wrong one silently has no effect.
        */
       public static final int tg_debug = 2131165367;
       public static final int tg_remember = 2131165843;
       public static final int timepicker = 2131165964;
       /**
        * title is a generic id distinct from txt_title, title_txt and tag_title. Each one names a
        * different view.
        */
       public static final int title = 2131166573;
       public static final int title_bottom_line = 2131165231;
       public static final int title_bottom_line1 = 2131166347;
       public static final int title_bottom_line2 = 2131166311;
       public static final int title_bottom_line_imgvew = 2131165332;
       public static final int title_line = 2131165903;
       public static final int title_line1 = 2131165274;
       public static final int title_line2 = 2131165922;
       public static final int title_line3 = 2131165934;
       public static final int title_line4 = 2131165936;
       public static final int title_line5 = 2131165938;
       public static final int title_line6 = 2131165940;
       public static final int title_rlayout = 2131165294;
       public static final int title_top_line = 2131165228;
       public static final int title_txt = 2131165296;
       public static final int title_txt1 = 2131165779;
       public static final int title_txt2 = 2131165787;
       public static final int title_txt3 = 2131165795;
       public static final int titlebtn_edit = 2131165561;
       public static final int titlebtn_setting = 2131165560;
       public static final int top = 2131165191;
       public static final int top_arrow = 2131165538;
       public static final int top_line = 2131166439;
       public static final int top_pht = 2131165536;
       public static final int triangle = 2131165188;
       public static final int tv_detail_miniplaye_container = 2131165350;
       public static final int tv_fragment_layout_navigation = 2131166410;
       public static final int tv_input = 2131165808;
       public static final int tv_itemtitle = 2131165829;
       public static final int tv_llayout_player_container = 2131165352;
       public static final int tv_navigation_layout = 2131166411;
       public static final int tv_navigation_text = 2131166412;
       public static final int tv_page_content = 2131166436;
       public static final int tv_status = 2131165866;
       public static final int txtDetilTvCurrentShow = 2131165446;
       public static final int txtDetilTvScheduleShow = 2131166442;
       public static final int txtDetilTvScheduleTime = 2131166441;
       public static final int txtDetilTvTimeShow = 2131165445;
       public static final int txtHeaderChangePassword = 2131166449;
       public static final int txtHeaderVideoType = 2131166457;
       public static final int txtMonth = 2131165920;
       public static final int txtNowPlaying = 2131166444;
       public static final int txtProductDescMenu = 2131165937;
       public static final int txtProductMenu = 2131165933;
       public static final int txtRefreshView = 2131166119;
       public static final int txtTabTitle = 2131166375;
       public static final int txtTvSubTitle = 2131166393;
       public static final int txt_about = 2131165696;
       public static final int txt_activity_center = 2131165483;
       public static final int txt_agreement = 2131166131;
       public static final int txt_bind_account = 2131165261;
       public static final int txt_cancel = 2131165314;
       public static final int txt_change_password = 2131165260;
       public static final int txt_channel_current_program_duration = 2131166276;
       public static final int txt_channel_current_program_name = 2131166275;
       public static final int txt_channel_name = 2131166277;
       public static final int txt_channel_program_duration = 2131166419;
       public static final int txt_channel_program_name = 2131166418;
       public static final int txt_characteristic_channel = 2131165516;
       public static final int txt_check_confirm_newpassword_result = 2131165244;
       public static final int txt_check_newpassword_result = 2131165240;
       public static final int txt_check_phonenum_result = 2131165647;
       public static final int txt_check_validatecode_result = 2131165652;
       public static final int txt_cinema = 2131165500;
       public static final int txt_clear = 2131166305;
       public static final int txt_colon = 2131165371;
       public static final int txt_config = 2131165372;
       public static final int txt_config_tag = 2131165370;
       public static final int txt_confirm_newpassword = 2131165241;
       public static final int txt_confrim_binddevice = 2131166367;
       public static final int txt_customer_feedback = 2131165693;
       public static final int txt_day = 2131166379;
       public static final int txt_debug = 2131165366;
       public static final int txt_delete = 2131165319;
       public static final int txt_district = 2131165276;
       public static final int txt_download_setting = 2131166310;
       public static final int txt_download_storage_path = 2131166317;
       public static final int txt_empty = 2131166424;
       public static final int txt_facebook = 2131166061;
       public static final int txt_faqs = 2131165690;
       public static final int txt_filter = 2131166521;
       public static final int txt_filters = 2131166306;
       public static final int txt_filtertype_name = 2131166523;
       public static final int txt_flow_center = 2131165511;
       public static final int txt_forget_password = 2131165848;
       public static final int txt_game = 2131165546;
       public static final int txt_hot_channel = 2131165507;
       public static final int txt_info = 2131165264;
       public static final int txt_iptv_account_content = 2131165257;
       public static final int txt_iptv_account_tag = 2131165256;
       public static final int txt_logo = 2131165251;
       public static final int txt_message_center = 2131165488;
       public static final int txt_message_content = 2131165888;
       public static final int txt_message_time = 2131165887;
       public static final int txt_message_type = 2131165886;
       public static final int txt_nameedit_title = 2131166340;
       public static final int txt_newpassword = 2131165237;
       public static final int txt_nickname = 2131165272;
       public static final int txt_noticing = 2131166181;
       public static final int txt_num_show = 2131166156;
       public static final int txt_oldpassword = 2131165233;
       public static final int txt_over_wifi_only = 2131166313;
       public static final int txt_pare_my_box = 2131166355;
       public static final int txt_parental_control_password = 2131165302;
       public static final int txt_password_confirm_result = 2131165236;
       public static final int txt_phonenum = 2131165642;
       public static final int txt_phonenumhead = 2131165644;
       public static final int txt_program_duration = 2131166428;
       public static final int txt_program_nowplaying = 2131166429;
       public static final int txt_program_title = 2131166427;
       public static final int txt_read = 2131165550;
       public static final int txt_register = 2131165850;
       public static final int txt_remember = 2131165844;
       public static final int txt_ring = 2131165558;
       public static final int txt_save = 2131165368;
       public static final int txt_scan = 2131166050;
       public static final int txt_sdcard = 2131166315;
       public static final int txt_selected_all = 2131165312;
       public static final int txt_selected_num = 2131165313;
       public static final int txt_send = 2131166177;
       public static final int txt_service = 2131165554;
       public static final int txt_setting_path_rom = 2131166319;
       public static final int txt_setting_path_sd = 2131166322;
       public static final int txt_setting_pathsize_rom = 2131166320;
       public static final int txt_setting_pathsize_sd = 2131166323;
       public static final int txt_shortmessage_validate = 2131165849;
       public static final int txt_sina_weibo = 2131166329;
       public static final int txt_special_topic = 2131165532;
       public static final int txt_statement_conditions = 2131165687;
       public static final int txt_stb_not_found = 2131166351;
       public static final int txt_stbname = 2131165300;
       public static final int txt_stbname_content = 2131165301;
       public static final int txt_step1 = 2131166105;
       public static final int txt_step1_content = 2131166106;
       public static final int txt_step2 = 2131166108;
       public static final int txt_step2_content = 2131166109;
       public static final int txt_step3 = 2131166111;
       public static final int txt_step3_content = 2131166112;
       public static final int txt_step4 = 2131166114;
       public static final int txt_step4_content = 2131166115;
       public static final int txt_storage_path = 2131166314;
       public static final int txt_subscription = 2131165268;
       public static final int txt_sunshineFM = 2131165495;
       public static final int txt_terms = 2131166132;
       public static final int txt_tip_info_1 = 2131166135;
       public static final int txt_title = 2131165461;
       public static final int txt_title_live = 2131165464;
       public static final int txt_top = 2131165537;
       public static final int txt_twitter = 2131166064;
       public static final int txt_userid = 2131166366;
       public static final int txt_username_content = 2131165254;
       public static final int txt_username_tag = 2131165253;
       public static final int txt_version = 2131165699;
       public static final int txt_version_number = 2131165700;
       public static final int txt_watch = 2131166435;
       public static final int txt_wechat = 2131166067;
       public static final int txt_wechat_session = 2131166326;
       public static final int txt_xingxing_app = 2131165521;
       public static final int txt_zhihui_app = 2131165526;
       public static final int txtvew_continue_play = 2131166018;
       public static final int txtvew_full_screen_order_hint = 2131166007;
       /**
        * txtvew_full_screen_video belongs to the player video list area, not to the full-screen panel.
        * It sits next to imgview_video_selected by value, so its name alone is a poor guide to which
        * layout holds it.
        */
       public static final int txtvew_full_screen_video = 2131166056;
       public static final int txtvew_net_hint = 2131166016;
       public static final int txtvew_order_hint = 2131166021;
       public static final int txtvew_small_screen_order_hint = 2131166039;
       public static final int txtvew_stb_mac = 2131166052;
       public static final int txtview_cancel = 2131165955;
       public static final int txtview_confirm = 2131165954;
       public static final int txtview_full_screen_channel_name = 2131166001;
       public static final int txtview_full_screen_play_time = 2131165999;
       public static final int txtview_full_screen_program_time = 2131166002;
       public static final int txtview_full_screen_total_time = 2131166000;
       public static final int txtview_small_screen_play_time = 2131166028;
       public static final int txtview_small_screen_total_time = 2131166029;
       public static final int txtview_stb_name = 2131165989;
       public static final int underline = 2131165189;
       public static final int updat_series_num_txtvew = 2131165402;
       public static final int upload_debug_log = 2131166095;
       public static final int v_outsideof_input = 2131166174;
       public static final int vdDetilTvLive = 2131165447;
       public static final int version_arrow = 2131165701;
       public static final int vertical = 2131165196;
       public static final int vewpager_fragment_contrainer = 2131165280;
       public static final int video_detail_bottom_bar = 2131166471;
       public static final int video_detail_bottom_btn_download = 2131166476;
       public static final int video_detail_bottom_btn_fav = 2131166474;
       public static final int video_detail_bottom_btn_play = 2131166472;
       public static final int video_detail_bottom_btn_rating = 2131166477;
       public static final int video_detail_bottom_btn_trailer = 2131166473;
       public static final int video_detail_desc = 2131166504;
       public static final int video_detail_fav_favorite = 2131166478;
       public static final int video_detail_fav_indicator = 2131166475;
       public static final int video_detail_header = 2131166460;
       public static final int video_detail_header_exit = 2131166461;
       public static final int video_detail_header_share = 2131166462;
       public static final int video_detail_header_title = 2131166463;
       public static final int video_detail_indicator = 2131166469;
       public static final int video_detail_info_copy_right = 2131166503;
       public static final int video_detail_info_director = 2131166499;
       public static final int video_detail_info_genre = 2131166496;
       public static final int video_detail_info_length = 2131166498;
       public static final int video_detail_info_price = 2131166502;
       public static final int video_detail_info_ratingid = 2131166497;
       public static final int video_detail_info_stars = 2131166501;
       public static final int video_detail_info_writers = 2131166500;
       public static final int video_detail_infos = 2131166495;
       public static final int video_detail_mb_likes_grid = 2131166520;
       public static final int video_detail_miniplaye_container = 2131166464;
       public static final int video_detail_popup_download_cancel_layout = 2131166482;
       public static final int video_detail_popup_download_hd_layout = 2131166483;
       public static final int video_detail_popup_download_hd_text = 2131166484;
       public static final int video_detail_popup_download_layout = 2131166481;
       public static final int video_detail_popup_download_sd_layout = 2131166485;
       public static final int video_detail_popup_download_sd_text = 2131166486;
       public static final int video_detail_popup_rating_btn_cancel = 2131166490;
       public static final int video_detail_popup_rating_btn_layout = 2131166488;
       public static final int video_detail_popup_rating_btn_ok = 2131166489;
       public static final int video_detail_popup_watch_btn_layout = 2131166491;
       /**
        * The two buttons of the watch popup share the wathch spelling in their names. Code must use
        * these names exactly as written here to get these values.
        */
       public static final int video_detail_popup_wathch_btn_cancel = 2131166493;
       public static final int video_detail_popup_wathch_btn_watch = 2131166492;
       public static final int video_detail_rec_director_grid = 2131166510;
       public static final int video_detail_rec_stars_grid = 2131166515;
       public static final int video_detail_scrollv = 2131166494;
       public static final int video_detail_tab = 2131166466;
       /**
        * video_detail_tab1 and video_detail_tab2 follow video_detail_tab by value, at 2131166467 and
        * 2131166468. Do not rely on that adjacency. Fetch each tab by name.
        */
       public static final int video_detail_tab1 = 2131166467;
       public static final int video_detail_tab2 = 2131166468;
       public static final int video_detail_vpager = 2131166470;
       public static final int video_item_fl1 = 2131165802;
       public static final int video_item_fl2 = 2131165803;
       public static final int video_item_fl3 = 2131165804;
       public static final int video_name = 2131166479;
       public static final int video_page = 2131166301;
       public static final int video_page_content = 2131166532;
       public static final int video_play_time = 2131166480;
       public static final int video_rec_item_bg = 2131166575;
       public static final int video_rec_item_img = 2131166576;
       public static final int video_rec_item_name = 2131166578;
       public static final int video_rec_item_rating = 2131166577;
       public static final int viewRefresh = 2131166402;
       public static final int viewRefreshPopular = 2131166409;
       public static final int viewRefreshTvOnDemand = 2131165456;
       public static final int viewpager = 2131165270;
       public static final int viewstub = 2131165297;
       public static final int vip_des_note = 2131166543;
       public static final int vip_des_text = 2131166542;
       public static final int vip_layout = 2131166541;
       public static final int voice_dialog_progress = 2131166600;
       public static final int voice_mute = 2131166597;
       public static final int voice_normal = 2131166598;
       /**
        * The voiece_contrlo_1 and voiece_contrlo_2 names must be used exactly as written. The
        * similarly named bright_contrlo_1 and bright_contrlo_2 are separate ids for a different
        * control.
        */
       public static final int voiece_contrlo_1 = 2131166596;
       public static final int voiece_contrlo_2 = 2131166599;
       public static final int wbStaticContent = 2131166336;
       public static final int web_farment_view = 2131165475;
       public static final int webview = 2131165223;
       public static final int wifi_download = 2131165576;
       public static final int xingxing_app_arrow = 2131165522;
       public static final int xingxing_app_pht = 2131165520;
       /**
        * year, month, day, hour and min are 2131165965 through 2131165969 in that order. Even so, look
        * each field up by name rather than by offset from year.
        */
       public static final int year = 2131165965;
       public static final int zhihui_app_arrow = 2131165527;
       public static final int zhihui_app_pht = 2131165525;
    }

    /**
     * Lookup table for string resources. R$string is the binary name of the nested class R.string.
     * Each constant is an int ID, not text: pass it to Context.getString or Resources.getString to get
     * the text for the current locale and configuration. An ID the packaged resource table does not
     * contain makes that lookup throw Resources.NotFoundException. Every value here is nonzero, so
     * callers that use 0 to mean "no string" never collide with a real entry.
     */
    public static final class string {
    	/**
    	 * Names starting with an uppercase letter sort ahead of all lowercase names because uppercase
    	 * letters come first in character order, so HD, Is_refreshing, Rp and SD lead the list. Their
    	 * values (HD = 2131427715, about = 2131427924) show that this order has nothing to do with the
    	 * numbers.
    	 */
    	public static final int HD = 2131427715;
    	public static final int Is_refreshing = 2131427917;
    	public static final int Rp = 2131427388;
    	public static final int SD = 2131427716;
    	public static final int about = 2131427924;
    	public static final int account_bill_account = 2131427654;
    	public static final int account_bind_account = 2131427573;
    	public static final int account_bind_stb_for_sure = 2131427575;
    	public static final int account_change_password = 2131427571;
    	public static final int account_confirm_new_password = 2131427580;
    	public static final int account_has_been_registered = 2131427866;
    	public static final int account_login = 2131427710;
    	public static final int account_login_password = 2131427709;
    	public static final int account_login_username = 2131427653;
    	public static final int account_logout = 2131427570;
    	public static final int account_new_password = 2131427579;
    	public static final int account_old_password = 2131427578;
    	public static final int account_pair_my_box = 2131427658;
    	public static final int account_parental_control_password = 2131427572;
    	public static final int account_password_limit = 2131427583;
    	public static final int account_register = 2131427577;
    	public static final int account_register_confirm_password = 2131427582;
    	public static final int account_register_password = 2131427581;
    	public static final int account_remember = 2131427576;
    	public static final int account_speedy_id = 2131427655;
    	public static final int account_submit = 2131427584;
    	public static final int account_title = 2131427567;
    	public static final int account_title_iptv = 2131427569;
    	public static final int account_title_ustv = 2131427568;
    	public static final int account_unbind_account = 2131427574;
    	public static final int account_user_subscription = 2131427656;
    	public static final int acra_message = 2131427493;
    	public static final int action_settings = 2131427487;
    	public static final int active_time = 2131427990;
    	public static final int activity_center = 2131427931;
    	/**
    	 * add_favourite_msg1 to add_favourite_msg5 take 2131427376 to 2131427380, one apart and in
    	 * suffix order. As with the remote digits, that spacing is a property of the current table,
    	 * not a rule callers can keep.
    	 */
    	public static final int add_favourite_msg1 = 2131427376;
    	public static final int add_favourite_msg2 = 2131427377;
    	public static final int add_favourite_msg3 = 2131427378;
    	public static final int add_favourite_msg4 = 2131427379;
    	public static final int add_favourite_msg5 = 2131427380;
    	public static final int add_tv_favorite_hint = 2131427438;
    	public static final int add_vod_favorite_hint = 2131427439;
    	public static final int age = 2131427956;
    	public static final int alert = 2131427804;
    	public static final int alipay = 2131427470;
    	public static final int already_read_and_agree = 2131428021;
    	public static final int app_hint_load_data = 2131427541;
    	public static final int app_hint_load_data_failed = 2131427544;
    	public static final int app_id = 2131427486;
    	public static final int app_name = 2131427331;
    	public static final int auth_fail = 2131427437;
    	public static final int auth_failed = 2131427717;
    	public static final int auth_failed_purchase = 2131427718;
    	public static final int authenticating = 2131427796;
    	public static final int available_until = 2131427844;
    	/**
    	 * The four bookmark_select_* entries run from 2131427598 to 2131427601. bookmark_select_num
    	 * and bookmark_select_nums are separate entries with separate IDs, and the caller decides
    	 * which one to show.
    	 */
    	public static final int bookmark_select_all = 2131427598;
    	public static final int bookmark_select_null = 2131427599;
    	public static final int bookmark_select_num = 2131427600;
    	public static final int bookmark_select_nums = 2131427601;
    	public static final int bookmark_title = 2131427597;
    	public static final int bottom_btn_cancelselect = 2131427895;
    	public static final int bottom_btn_delete = 2131427896;
    	public static final int bottom_btn_selectall = 2131427894;
    	public static final int breakpoint_series_child = 2131427986;
    	public static final int breakpoint_vod = 2131427987;
    	public static final int breakpoint_vod_not_enough_one_min = 2131427988;
    	public static final int btn_watch = 2131427672;
    	public static final int buffering = 2131427838;
    	public static final int buy_non_telkomsel = 2131427492;
    	public static final int buy_the_item_through_stb = 2131427803;
    	public static final int cancel_favorite = 2131427440;
    	public static final int cancel_order = 2131427783;
    	public static final int cancel_rating = 2131427794;
    	public static final int cancel_sub_order = 2131428014;
    	public static final int cancel_sub_order_content = 2131428016;
    	public static final int cannot_connect_search_server = 2131427833;
    	public static final int change_configure_file_failed = 2131427749;
    	public static final int change_configure_file_successfully = 2131427748;
    	public static final int change_confirm = 2131427855;
    	public static final int change_passwords_do_not_match = 2131427765;
    	public static final int channel = 2131427589;
    	public static final int characteristic_channel = 2131427592;
    	public static final int clear_all_history = 2131427921;
    	public static final int click_to_stop = 2131427863;
    	public static final int click_watch_to_play_movie = 2131427797;
    	/**
    	 * Entries like this one are looked up by ID the same way as display text. The constant holds
    	 * only the ID, and whatever value the entry has lives in the resource table, not in this
    	 * class.
    	 */
    	public static final int com_crashlytics_android_build_id = 2131427485;
    	public static final int commom_download = 2131428045;
    	public static final int commom_notice = 2131427784;
    	public static final int common_all = 2131427726;
    	public static final int common_back = 2131427478;
    	public static final int common_btn_logout = 2131427657;
    	public static final int common_btn_play = 2131427659;
    	/**
    	 * common_cancel (2131427335) and common_cancel_upper (2131427535) are separate entries, as are
    	 * title (2131427684) and title_upper (2131427685). Each name resolves only to its own text, so
    	 * a caller must pick the variant it wants and not change the case of the result itself.
    	 */
    	public static final int common_cancel = 2131427335;
    	public static final int common_cancel_upper = 2131427535;
    	public static final int common_clear = 2131427533;
    	public static final int common_close = 2131427488;
    	public static final int common_confirm = 2131427334;
    	public static final int common_delete = 2131427532;
    	public static final int common_delete_confirm = 2131427777;
    	public static final int common_delete_more_confirm = 2131427540;
    	public static final int common_delete_one_confirm = 2131427539;
    	public static final int common_edit = 2131427531;
    	public static final int common_facebook = 2131427337;
    	public static final int common_min = 2131427536;
    	public static final int common_no = 2131427877;
    	public static final int common_notice = 2131427333;
    	public static final int common_ok = 2131427336;
    	public static final int common_prom = 2131427462;
    	public static final int common_save = 2131427534;
    	public static final int common_send = 2131427489;
    	public static final int common_toast_delete_confirm = 2131427538;
    	public static final int common_toast_delete_failed = 2131427537;
    	public static final int common_twitter = 2131427338;
    	public static final int common_wechat = 2131427339;
    	public static final int common_wechat_session = 2131427340;
    	public static final int common_weibo_session = 2131428002;
    	public static final int common_yes = 2131427876;
    	public static final int configure_avtivity_title = 2131427660;
    	public static final int configure_change_divide_plat = 2131427420;
    	public static final int configure_change_dlna_devflag_mode = 2131427418;
    	public static final int configure_change_dlna_flag_mode = 2131427417;
    	public static final int configure_change_dlna_opflag_mode = 2131427419;
    	public static final int configure_change_epgaddress = 2131427413;
    	public static final int configure_change_epgaddress_example = 2131427423;
    	public static final int configure_change_loglevel = 2131427414;
    	public static final int configure_change_timeout = 2131427415;
    	public static final int configure_change_ui_mode = 2131427416;
    	public static final int configure_change_upgradeaddress = 2131427422;
    	public static final int configure_item_guestname = 2131427663;
    	public static final int configure_item_guestphone = 2131427664;
    	public static final int configure_loglevel_debug = 2131427411;
    	public static final int configure_loglevel_error = 2131427412;
    	public static final int configure_loglevel_warn = 2131427421;
    	public static final int configure_mode_debug_mode = 2131427661;
    	public static final int configure_mode_dlna_flag_mode = 2131427662;
    	public static final int configure_ui_demo_version_start = 2131427409;
    	public static final int configure_ui_demo_version_stop = 2131427410;
    	public static final int confirm = 2131427737;
    	public static final int confirm_buy_hine = 2131427453;
    	public static final int confirm_delete_item = 2131427775;
    	public static final int confirm_delete_items = 2131427774;
    	public static final int confirmation = 2131427823;
    	public static final int connect_iptv_account_fail = 2131427963;
    	public static final int connect_iptv_account_fail_for_too_many = 2131427975;
    	public static final int connect_iptv_account_not_exsit = 2131427974;
    	public static final int connect_iptv_account_success = 2131427964;
    	public static final int connect_time_out = 2131427888;
    	public static final int connection_fail_could_not_play = 2131427836;
    	public static final int content_description = 2131427332;
    	public static final int continue_last_play = 2131427875;
    	public static final int continue_play = 2131427939;
    	public static final int could_not_play = 2131427760;
    	public static final int could_not_play_streaming_now = 2131427768;
    	public static final int could_not_play_video = 2131427769;
    	public static final int count_down_clock_tip = 2131428000;
    	public static final int current_network_is_cellular_network = 2131427400;
    	public static final int current_popular_program = 2131427849;
    	public static final int customer_feedback = 2131427928;
    	public static final int del_bookmark_msg = 2131427790;
    	public static final int del_favourite_msg = 2131427375;
    	public static final int delete = 2131427614;
    	public static final int delete_confirm = 2131427776;
    	public static final int delete_confirm_error = 2131427665;
    	/**
    	 * This name, and others spelled like it such as detil_movie_buy and subscribtion_status, is
    	 * the exact key of a resource entry. Spell it exactly as it stands. Correcting the spelling
    	 * only here leaves the constant pointing at nothing in the table.
    	 */
    	public static final int detil_event_title = 2131427697;
    	public static final int detil_movie_buy = 2131427673;
    	public static final int detil_movie_cast = 2131427670;
    	public static final int detil_movie_detail = 2131427666;
    	public static final int detil_movie_director = 2131427669;
    	public static final int detil_movie_download = 2131427674;
    	public static final int detil_movie_price = 2131427676;
    	public static final int detil_movie_radio = 2131427678;
    	public static final int detil_movie_recommendation = 2131427667;
    	public static final int detil_movie_sinopsis = 2131427677;
    	public static final int detil_movie_trailer = 2131427671;
    	public static final int detil_movie_year = 2131427675;
    	public static final int detil_subscription = 2131427884;
    	public static final int detil_tv_now = 2131427686;
    	public static final int detil_tv_watch_now = 2131427687;
    	public static final int dialog_stbselect_refresh = 2131427689;
    	public static final int dialog_stbselect_select_stb = 2131427688;
    	public static final int disconnect_iptv_account_fail = 2131427961;
    	public static final int disconnect_iptv_account_success = 2131427962;
    	public static final int discover = 2131427929;
    	public static final int discovery_cinema = 2131428051;
    	public static final int discovery_game = 2131427967;
    	public static final int discovery_read = 2131427968;
    	public static final int discovery_ring = 2131427969;
    	public static final int discovery_service = 2131427970;
    	public static final int discovery_sunshineFM = 2131428050;
    	public static final int discovery_xingxing = 2131428047;
    	public static final int discovery_zhineng = 2131428048;
    	public static final int district = 2131427957;
    	public static final int dlna_is_null = 2131427530;
    	public static final int download_Alipay_confirm = 2131427398;
    	public static final int download_Facebook_confirm = 2131427395;
    	public static final int download_Twitter_confirm = 2131427396;
    	public static final int download_Wechat_confirm = 2131427397;
    	public static final int download_activity_main_play_all = 2131427690;
    	public static final int download_available_until = 2131427620;
    	public static final int download_failed = 2131427404;
    	public static final int download_network_limits = 2131427786;
    	public static final int download_over_wifi_only_turned_off_confirm = 2131427871;
    	public static final int download_select_num = 2131427616;
    	public static final int download_select_nums = 2131427617;
    	public static final int download_setting = 2131427903;
    	public static final int download_setting_auto = 2131427907;
    	public static final int download_setting_net = 2131427905;
    	public static final int download_setting_over_wifi_only = 2131427908;
    	public static final int download_setting_path = 2131427909;
    	public static final int download_setting_path_rom = 2131427911;
    	public static final int download_setting_path_sd = 2131427910;
    	public static final int download_setting_path_size_default = 2131427912;
    	public static final int download_setting_wifi = 2131427906;
    	public static final int download_showwaitingdialog = 2131427788;
    	public static final int download_start = 2131427436;
    	public static final int download_tag_downloaded = 2131427619;
    	public static final int download_tag_downloading = 2131427618;
    	public static final int download_title = 2131427615;
    	public static final int downloading_sequence_exist_msg = 2131427383;
    	public static final int downloading_sequence_prompt_msg = 2131427382;
    	public static final int drm_invalidated = 2131427787;
    	public static final int drm_key_updated_failed = 2131427773;
    	public static final int duration_time_is_invalid = 2131427834;
    	public static final int edit = 2131427607;
    	public static final int empty = 2131427330;
    	public static final int error_in_auth = 2131427800;
    	public static final int error_in_get_available_biling_method = 2131427795;
    	public static final int error_in_getting_content_from_server = 2131427853;
    	public static final int error_in_getting_tsel_token = 2131427801;
    	public static final int error_in_getting_url_streaming = 2131427798;
    	public static final int errormsg = 2131427886;
    	public static final int errormsg_there_is_something_wrong = 2131427374;
    	public static final int event_fragment = 2131427691;
    	public static final int exit_application_prompt_confirmation = 2131427757;
    	public static final int exit_confirm = 2131427878;
    	public static final int failed_to_parse_results = 2131427391;
    	public static final int faqs = 2131427927;
    	public static final int favorite_item_done = 2131427694;
    	/**
    	 * The favorite_select_* entries mirror the bookmark ones at 2131427603 to 2131427606, right
    	 * after favorite_title at 2131427602. The two groups are still separate resources, so changing
    	 * the text of one does not change the other.
    	 */
    	public static final int favorite_select_all = 2131427603;
    	public static final int favorite_select_null = 2131427604;
    	public static final int favorite_select_num = 2131427605;
    	public static final int favorite_select_nums = 2131427606;
    	public static final int favorite_title = 2131427602;
    	public static final int fee_per_month = 2131428060;
    	public static final int female = 2131427977;
    	public static final int file_downloading_in_2G_3G_network = 2131427407;
    	public static final int file_downloading_in_wifi_network = 2131427406;
    	public static final int find_bookmark = 2131427874;
    	public static final int first_login_hint = 2131428037;
    	public static final int flow_center = 2131428038;
    	public static final int for_sure_head = 2131427935;
    	public static final int for_sure_tail = 2131427940;
    	public static final int forgot_password = 2131427491;
    	public static final int get_auth_hint = 2131428039;
    	public static final int get_event_detil_failed = 2131427839;
    	public static final int get_iptv_deviceID_failed = 2131427762;
    	public static final int get_iptv_userID_failed = 2131427761;
    	public static final int get_real_account_failed = 2131427825;
    	public static final int get_recommendation_is_null = 2131427390;
    	public static final int hc_switch = 2131427483;
    	public static final int header_detil_event_location = 2131427699;
    	public static final int header_detil_event_time = 2131427698;
    	public static final int header_user_subscribtion_product = 2131427701;
    	public static final int hello_world = 2131427902;
    	public static final int help_feedbook = 2131427925;
    	public static final int hi_welcome = 2131427826;
    	public static final int home = 2131427608;
    	public static final int home_backplay_new = 2131427973;
    	public static final int home_move_mostview = 2131427595;
    	public static final int home_move_new = 2131427593;
    	public static final int home_series_mostview = 2131427596;
    	public static final int home_series_new = 2131427594;
    	public static final int home_tv_new = 2131427972;
    	public static final int hot_channel = 2131427590;
    	public static final int i_have_already_read_and_agree = 2131428020;
    	public static final int inf_event_item_event_date = 2131427703;
    	public static final int inf_event_item_event_location = 2131427704;
    	public static final int inf_event_item_event_name = 2131427702;
    	public static final int inf_pop_tv_channelname = 2131427707;
    	public static final int inf_pop_tv_programname = 2131427706;
    	public static final int input_keywords_here = 2131427913;
    	public static final int input_new_password = 2131428001;
    	public static final int install_adobe_flashplayer = 2131427873;
    	public static final int invalid_url = 2131427822;
    	public static final int item_not_available = 2131427815;
    	public static final int label_bind_help = 2131427564;
    	public static final int label_bind_inputhint = 2131427563;
    	public static final int label_password = 2131427562;
    	public static final int label_stbid = 2131427561;
    	public static final int let_us_watch = 2131427811;
    	public static final int list_item_expired = 2131427900;
    	public static final int list_item_expired_sample = 2131427901;
    	public static final int list_item_name = 2131427897;
    	public static final int list_item_size = 2131427898;
    	public static final int list_item_status = 2131427899;
    	public static final int listening_to = 2131427862;
    	public static final int load_detil_movie_failed = 2131427852;
    	public static final int load_detil_tvod_failed = 2131427818;
    	public static final int log_level_set_to_debug = 2131427751;
    	public static final int log_level_set_to_error = 2131427752;
    	public static final int logged_out_failed = 2131427828;
    	public static final int login_activity_login_Passwd_notnull = 2131427505;
    	public static final int login_activity_login_username_Passwd_characters = 2131427501;
    	public static final int login_activity_login_username_notnull = 2131427504;
    	public static final int login_app_name = 2131427506;
    	public static final int login_btnlogin = 2131427509;
    	public static final int login_enter_password = 2131427508;
    	public static final int login_enter_username = 2131427507;
    	public static final int login_failed = 2131427494;
    	public static final int login_failed_for_password = 2131427495;
    	public static final int login_failed_for_user_unexisted = 2131427496;
    	public static final int login_forget_password = 2131427980;
    	public static final int login_forgetpassword_next = 2131427983;
    	public static final int login_forgot_password = 2131427711;
    	public static final int login_get_validatecode = 2131427984;
    	public static final int login_input_phonenum = 2131427978;
    	public static final int login_input_validatecode = 2131427979;
    	public static final int login_set_language = 2131427933;
    	public static final int login_shortmessage_validate = 2131427981;
    	public static final int login_sign_in = 2131427708;
    	public static final int login_system_and_continue = 2131427779;
    	public static final int login_tag_info = 2131427510;
    	public static final int login_tag_subscription = 2131427511;
    	public static final int login_the_system_first = 2131427867;
    	public static final int login_to_buy_this_item = 2131427805;
    	public static final int login_true_language = 2131427934;
    	public static final int login_validate_phonenumber = 2131427982;
    	public static final int looking_a = 2131427936;
    	public static final int looking_b = 2131427937;
    	public static final int loosen_the_refresh = 2131427915;
    	public static final int male = 2131427976;
    	public static final int menutitle = 2131427520;
    	public static final int message_center = 2131427971;
    	public static final int more = 2131427696;
    	public static final int more_history = 2131427848;
    	public static final int most_searched = 2131427920;
    	public static final int mousemode = 2131427521;
    	public static final int movie = 2131427612;
    	public static final int movie_fragment_fvod = 2131427713;
    	public static final int movie_fragment_premium = 2131427712;
    	public static final int movie_title = 2131427668;
    	public static final int msg_camera_framework_bug = 2131427546;
    	public static final int my_subscription = 2131427738;
    	public static final int net_disable = 2131427481;
    	public static final int net_disable_dialog = 2131427482;
    	public static final int network_2G_3G = 2131427401;
    	public static final int network_connection_failed = 2131427384;
    	public static final int network_environment_prompt_msg = 2131427381;
    	public static final int network_exception_please_try_later = 2131427756;
    	public static final int network_hint = 2131428011;
    	public static final int network_no_available = 2131427403;
    	public static final int network_not_available = 2131427759;
    	public static final int network_wifi = 2131427402;
    	public static final int new_cancel = 2131428030;
    	public static final int new_method_change_password = 2131428004;
    	public static final int new_to_look = 2131428031;
    	public static final int new_version_tip = 2131428056;
    	public static final int nickname = 2131427948;
    	public static final int nickname_empty = 2131427952;
    	public static final int nickname_hint = 2131427949;
    	public static final int nickname_modify_fail = 2131427954;
    	public static final int nickname_modify_sucess = 2131427953;
    	public static final int nickname_too_long = 2131427951;
    	public static final int nickname_unmatch = 2131427950;
    	public static final int no_any_subscription_message = 2131427766;
    	public static final int no_available_related_video = 2131427832;
    	public static final int no_content_available = 2131427922;
    	public static final int no_event_data_available = 2131427854;
    	public static final int no_live_tv_available = 2131427814;
    	public static final int no_ongoing_event_now = 2131427846;
    	public static final int no_program_available = 2131427817;
    	public static final int no_search_content = 2131428043;
    	public static final int no_search_records = 2131427919;
    	public static final int no_trailer_available = 2131427802;
    	public static final int no_xingxing_app_tip = 2131428044;
    	public static final int no_zhihui_app_tip = 2131428046;
    	public static final int not_make_config_changes = 2131427747;
    	public static final int now = 2131428035;
    	public static final int now_loading_play_video = 2131427770;
    	public static final int offline_mode = 2131427868;
    	public static final int offline_mode_login_to_continue = 2131427785;
    	public static final int old_method_change_password = 2131428003;
    	public static final int on_useetv_click_link_below = 2131427812;
    	public static final int on_youtube_click_link_below = 2131427813;
    	public static final int only_download_in_wifi = 2131428033;
    	public static final int operation_completed_failed = 2131427799;
    	public static final int operation_failed = 2131427744;
    	public static final int order_date = 2131428018;
    	public static final int order_dialog_title = 2131427480;
    	public static final int order_expired = 2131427778;
    	public static final int order_free = 2131428017;
    	public static final int order_hint = 2131427938;
    	public static final int order_hint_above_bar = 2131427993;
    	public static final int order_hour = 2131428019;
    	public static final int order_month = 2131428015;
    	public static final int order_pay = 2131427998;
    	public static final int order_pay_failed_common = 2131428059;
    	public static final int order_step_one_title = 2131427467;
    	public static final int order_step_two_title = 2131427472;
    	public static final int order_time = 2131427989;
    	public static final int out_date = 2131427991;
    	public static final int password_berhasil_diganti = 2131427887;
    	/**
    	 * password_empty (2131427946) and password_is_null (2131427764) are distinct entries far apart
    	 * in the table. Swapping one for the other at a call site changes which text is shown even if
    	 * the two read alike.
    	 */
    	public static final int password_empty = 2131427946;
    	public static final int password_error = 2131427942;
    	public static final int password_input_restriction = 2131427763;
    	public static final int password_invalid = 2131427943;
    	public static final int password_is_null = 2131427764;
    	public static final int password_no_change = 2131427945;
    	public static final int password_tip = 2131427944;
    	public static final int password_unmatch = 2131427947;
    	public static final int pause = 2131427840;
    	public static final int paused = 2131427879;
    	public static final int pay_error = 2131428010;
    	public static final int pay_fail = 2131427460;
    	public static final int pay_failed = 2131427459;
    	public static final int pay_model = 2131427469;
    	public static final int pay_model_phone = 2131427473;
    	public static final int pay_model_phone2 = 2131427475;
    	public static final int pay_model_phone_des = 2131427476;
    	public static final int pay_model_phone_des_plus = 2131427477;
    	public static final int pay_model_phone_vip = 2131427474;
    	public static final int pay_model_select = 2131427471;
    	public static final int pay_per_package = 2131427831;
    	public static final int pay_per_title = 2131427829;
    	public static final int pay_per_view = 2131427700;
    	public static final int pay_success = 2131427458;
    	public static final int pay_timeout = 2131427461;
    	public static final int payment_account_code = 2131427705;
    	public static final int payment_dialog_voucher_code = 2131427714;
    	public static final int permit_2G_3G_network_download_confirm = 2131427870;
    	public static final int phone_num = 2131427479;
    	public static final int phone_storage = 2131428040;
    	public static final int phonenum_head = 2131427999;
    	public static final int phonenum_regist = 2131427958;
    	public static final int phonenumber_error = 2131428006;
    	/**
    	 * Lowest value in the class: 2131427328 = 0x7F0B0000, entry 0 of the string type. Together
    	 * with the highest value in preview_variety, it bounds the 738 constants declared here.
    	 */
    	public static final int pickerview_cancel = 2131427328;
    	public static final int pickerview_submit = 2131427329;
    	public static final int play_activity_audio = 2131427429;
    	public static final int play_activity_guest_preview_complete_login = 2131427463;
    	public static final int play_activity_login = 2131427464;
    	public static final int play_activity_play_Exiting = 2131427542;
    	public static final int play_activity_play_create_failed = 2131427543;
    	public static final int play_activity_play_failed = 2131427426;
    	public static final int play_activity_play_failed_OX = 2131427427;
    	public static final int play_activity_play_failed_without_errcode = 2131427466;
    	public static final int play_activity_play_load_data = 2131427425;
    	public static final int play_activity_services = 2131427465;
    	public static final int play_activity_start_play = 2131427424;
    	public static final int play_activity_subtitle = 2131427428;
    	public static final int play_by_time = 2131427441;
    	public static final int play_on = 2131427843;
    	public static final int play_vedio_type_hd = 2131427432;
    	public static final int play_vedio_type_local = 2131427430;
    	public static final int play_vedio_type_sd = 2131427431;
    	public static final int play_vedio_type_sd_h = 2131427433;
    	public static final int preview = 2131428062;
    	public static final int preview_movie = 2131428063;
    	public static final int preview_series = 2131428064;
    	/**
    	 * Highest value in the class: 2131428065 = 0x7F0B02E1, entry 737. From entry 0 to entry 737
    	 * there are 738 slots, which is also the number of constants here, so each slot has exactly
    	 * one name. Two names sharing a number would resolve to the same text and would leave a gap
    	 * elsewhere in that span.
    	 */
    	public static final int preview_variety = 2131428065;
    	public static final int price_Rp = 2131427830;
    	public static final int price_free = 2131427389;
    	public static final int processing_payment = 2131427808;
    	public static final int product_already_ordered = 2131428055;
    	public static final int product_desc_menu = 2131428061;
    	public static final int product_menu = 2131428052;
    	public static final int product_order = 2131428053;
    	public static final int product_vip = 2131428054;
    	public static final int proxy_play_error = 2131427408;
    	public static final int published_on = 2131427850;
    	public static final int pull_to_refresh = 2131427916;
    	public static final int purchase_cancel = 2131427782;
    	public static final int purchase_expired = 2131427780;
    	public static final int purchase_recorders = 2131427781;
    	/**
    	 * qrcodescan_hint_step1 to qrcodescan_hint_step4, including step2_1 to step2_4, fill
    	 * 2131427554 to 2131427560 in the order listed here. This is one of the few runs where name
    	 * order and value order agree.
    	 */
    	public static final int qrcodescan_hint_step1 = 2131427554;
    	public static final int qrcodescan_hint_step2_1 = 2131427555;
    	public static final int qrcodescan_hint_step2_2 = 2131427556;
    	public static final int qrcodescan_hint_step2_3 = 2131427557;
    	public static final int qrcodescan_hint_step2_4 = 2131427558;
    	public static final int qrcodescan_hint_step3 = 2131427559;
    	public static final int qrcodescan_hint_step4 = 2131427560;
    	public static final int qrscan_hint = 2131427547;
    	public static final int qrscanguide_hint_btn_sacn = 2131427548;
    	public static final int qrscanguide_hint_btn_sacning = 2131427549;
    	public static final int qrscanguide_hint_ottbind = 2131427550;
    	public static final int qrscanguide_hint_stbbind = 2131427551;
    	public static final int qrscanguide_hint_stbbind_title = 2131427552;
    	public static final int qrscanguide_hint_stbbind_title2 = 2131427553;
    	public static final int rated_failed = 2131427810;
    	public static final int rating_canceled = 2131427394;
    	public static final int rating_failed = 2131427393;
    	public static final int rating_success = 2131427392;
    	public static final int rec_may_likes = 2131427858;
    	public static final int rec_rel_dir = 2131427856;
    	public static final int rec_rel_stars = 2131427857;
    	public static final int recent_updates = 2131427918;
    	public static final int refresh_fail = 2131427367;
    	public static final int refresh_fail_network = 2131427369;
    	public static final int refresh_list_loading_loadfinish = 2131427364;
    	public static final int refresh_list_loading_pullToRefresh = 2131427360;
    	public static final int refresh_list_loading_pull_from_start = 2131427365;
    	public static final int refresh_list_loading_refreshing_from_end = 2131427363;
    	public static final int refresh_list_loading_refreshing_from_start = 2131427362;
    	public static final int refresh_list_loading_releaseToRefresh = 2131427361;
    	public static final int refresh_loading_fail = 2131427368;
    	public static final int refresh_prompt_confirmation = 2131427723;
    	public static final int refresh_suc = 2131427366;
    	public static final int regist_sucess_welcome = 2131427985;
    	public static final int register_non_telkomsel = 2131427490;
    	public static final int remote_hint_inputtxt = 2131427519;
    	/**
    	 * The digit keys run in digit order from 2131427630 (remote_num_0) to 2131427639
    	 * (remote_num_9), so 2131427630 + d gives remote_num_d for d from 0 to 9. remote_num_dot
    	 * follows at 2131427640. That sum holds only while the entries stay together and in this order
    	 * in the resource table. Mapping each digit to its named constant keeps working if they move.
    	 */
    	public static final int remote_num_0 = 2131427630;
    	public static final int remote_num_1 = 2131427631;
    	public static final int remote_num_2 = 2131427632;
    	public static final int remote_num_3 = 2131427633;
    	public static final int remote_num_4 = 2131427634;
    	public static final int remote_num_5 = 2131427635;
    	public static final int remote_num_6 = 2131427636;
    	public static final int remote_num_7 = 2131427637;
    	public static final int remote_num_8 = 2131427638;
    	public static final int remote_num_9 = 2131427639;
    	public static final int remote_num_dot = 2131427640;
    	public static final int remote_setselect_noticing = 2131427641;
    	public static final int remote_title = 2131427517;
    	public static final int reset_password = 2131428009;
    	public static final int reset_password_fail = 2131428007;
    	public static final int reset_password_sucessful = 2131428008;
    	public static final int restart_app_to_apply_config_changes = 2131427750;
    	public static final int resume = 2131427842;
    	public static final int retry = 2131427869;
    	public static final int scalestbs = 2131427525;
    	public static final int scan_failed = 2131427745;
    	public static final int scan_qrcode = 2131427941;
    	public static final int scan_text = 2131427545;
    	public static final int search = 2131427847;
    	public static final int search_and_favorite_list_channel = 2131427693;
    	public static final int search_and_favorite_list_vod = 2131427692;
    	public static final int search_btn_left = 2131427527;
    	public static final int search_btn_middle = 2131427528;
    	public static final int search_btn_right = 2131427529;
    	public static final int search_history = 2131427914;
    	public static final int search_result_detil = 2131427724;
    	public static final int search_tvod = 2131427727;
    	public static final int seg_btn_downloaded = 2131427893;
    	public static final int seg_btn_downloading = 2131427892;
    	public static final int select_audiostream = 2131427882;
    	public static final int select_download_network_environment = 2131427385;
    	public static final int select_pay_way = 2131427452;
    	public static final int select_speedy_account = 2131427885;
    	public static final int select_storage_path = 2131428034;
    	public static final int select_videostream = 2131427883;
    	public static final int send_to_stb_done = 2131427835;
    	public static final int sensormode = 2131427523;
    	public static final int series = 2131427591;
    	public static final int series_download_title = 2131428032;
    	public static final int series_order_hint = 2131427997;
    	public static final int series_update_num = 2131428041;
    	public static final int series_updated_num = 2131428042;
    	public static final int server_connect_fail = 2131427513;
    	public static final int service_agreement = 2131428025;
    	/**
    	 * setp_1 to setp_4 are 2131427719 to 2131427722, one apart and in suffix order. Use the names
    	 * as they stand; the name is the key that links this constant to the resource entry, so any
    	 * rename must change the resource entry and every reference together.
    	 */
    	public static final int setp_1 = 2131427719;
    	public static final int setp_2 = 2131427720;
    	public static final int setp_3 = 2131427721;
    	public static final int setp_4 = 2131427722;
    	public static final int setting_storage_path = 2131427650;
    	public static final int setting_title = 2131427649;
    	public static final int sex = 2131427955;
    	public static final int share_app_url = 2131427512;
    	public static final int share_canceled = 2131427793;
    	public static final int share_failed = 2131427792;
    	public static final int share_message = 2131427959;
    	public static final int share_message_tv = 2131428049;
    	public static final int share_success = 2131427791;
    	public static final int share_title = 2131427518;
    	public static final int share_via = 2131427861;
    	public static final int share_video_info_to = 2131427484;
    	public static final int show_version = 2131427753;
    	public static final int show_version_descrption = 2131427754;
    	public static final int show_version_packagename = 2131427755;
    	public static final int showconfirmationdialog_open = 2131427824;
    	public static final int sms_failed = 2131427807;
    	public static final int sms_sent = 2131427806;
    	public static final int some_task_del_failed = 2131427772;
    	public static final int special_activity = 2131428029;
    	public static final int special_topic = 2131427930;
    	public static final int start = 2131427841;
    	public static final int statement_and_conditions = 2131427926;
    	public static final int stb_edit = 2131427646;
    	public static final int stb_not_found = 2131427645;
    	public static final int stb_scan = 2131427434;
    	public static final int stb_scaning = 2131427648;
    	public static final int stb_state_linked = 2131427643;
    	public static final int stb_state_online = 2131427644;
    	public static final int stb_title = 2131427647;
    	public static final int stbmgr_popup_cancel = 2131427372;
    	public static final int stbmgr_popup_confrim_binddevice = 2131427370;
    	public static final int stbmgr_popup_pair = 2131427371;
    	public static final int stop_listening_radio = 2131427864;
    	public static final int stopped = 2131427880;
    	public static final int stopping_radio_playback = 2131427837;
    	public static final int storage_not_enough_prompt_msg = 2131427405;
    	public static final int storage_path_not_exist = 2131427386;
    	public static final int storage_setting = 2131427904;
    	public static final int storge_space_available = 2131427821;
    	public static final int storge_space_left = 2131427820;
    	public static final int storge_space_total = 2131427819;
    	public static final int streaming_url_not_valid = 2131427767;
    	public static final int subscribtion_expired_time = 2131427682;
    	public static final int subscribtion_package_name = 2131427679;
    	public static final int subscribtion_product_name = 2131427680;
    	public static final int subscribtion_status = 2131427683;
    	public static final int subscription_time = 2131427681;
    	public static final int swipe_to_clear_this_notification = 2131427865;
    	public static final int switch_storage_path_confirm = 2131427859;
    	public static final int tag = 2131427739;
    	public static final int taptoscale = 2131427524;
    	public static final int task_added_error_msg = 2131427387;
    	public static final int temp_version = 2131427965;
    	public static final int temp_version_number = 2131427966;
    	public static final int terms_and_conditions = 2131427923;
    	public static final int terms_and_policy = 2131428022;
    	public static final int the_program_is_about_to_play = 2131427816;
    	/**
    	 * The time_* unit names are not numbered in name order. time_year is 2131427442,
    	 * time_half_year is 2131427443, time_season is 2131427444, and so on down to time_second at
    	 * 2131427450, so the numbers run from the longest unit to the shortest. A caller that picks a
    	 * unit label must map each unit to its named constant rather than index from one of them.
    	 */
    	public static final int time_day = 2131427447;
    	public static final int time_half_year = 2131427443;
    	public static final int time_hour = 2131427448;
    	public static final int time_min = 2131427449;
    	public static final int time_month = 2131427445;
    	public static final int time_out_exit_play = 2131427746;
    	public static final int time_season = 2131427444;
    	public static final int time_second = 2131427450;
    	public static final int time_week = 2131427446;
    	public static final int time_year = 2131427442;
    	public static final int tips_confrim_binddevice = 2131427566;
    	public static final int title = 2131427684;
    	public static final int title_activity_play_test = 2131427514;
    	public static final int title_upper = 2131427685;
    	public static final int titlebtn_edit_cancel = 2131427890;
    	public static final int titlebtn_edit_done = 2131427891;
    	public static final int titlebtn_settings = 2131427889;
    	public static final int toast_dlna_nostb = 2131427516;
    	public static final int toast_nostb = 2131427515;
    	public static final int todays_favorite = 2131427695;
    	public static final int top = 2131427932;
    	public static final int touchmode = 2131427522;
    	public static final int transaction_failed = 2131427809;
    	public static final int trueid_client_flow = 2131427730;
    	/**
    	 * trueid_client_id, trueid_client_secret and trueid_client_flow are consecutive entries,
    	 * 2131427728 to 2131427730. Here they are plain int IDs like the rest, and reading them still
    	 * goes through a Resources lookup.
    	 */
    	public static final int trueid_client_id = 2131427728;
    	public static final int trueid_client_secret = 2131427729;
    	public static final int turn_off = 2131427872;
    	public static final int tv = 2131427613;
    	public static final int tv_channels_item_duration = 2131427733;
    	public static final int tv_channels_item_name = 2131427732;
    	public static final int tv_favorite = 2131427731;
    	public static final int tv_fragment_live_channel = 2131427734;
    	public static final int tv_fragment_top_7days_tvod = 2131427735;
    	public static final int tv_order_hint = 2131427995;
    	public static final int tv_order_hint_above_bar = 2131427996;
    	public static final int tv_program_nowplaying = 2131427642;
    	public static final int tv_schedule_bukan_empat_mata = 2131427736;
    	public static final int tv_tag_live = 2131427587;
    	public static final int tv_tag_mostviewed = 2131427586;
    	public static final int tv_tag_tvchannels = 2131427585;
    	public static final int tv_tag_tvondemand = 2131427588;
    	public static final int tv_today = 2131427435;
    	public static final int txt_hint_keyword = 2131427725;
    	public static final int typein = 2131427526;
    	public static final int update_btn = 2131428013;
    	public static final int update_cancel = 2131428057;
    	public static final int update_confirm = 2131428026;
    	public static final int update_confirm_cancel = 2131428028;
    	public static final int update_confirm_ok = 2131428027;
    	public static final int update_content = 2131428012;
    	public static final int update_version = 2131428058;
    	public static final int useetv_account = 2131427652;
    	public static final int useetv_forget_password_url = 2131427503;
    	public static final int useetv_register_url = 2131427502;
    	public static final int useetv_sends_sms_to_register_account = 2131427827;
    	public static final int user_service_agreement = 2131428023;
    	public static final int user_subscription_msg = 2131427651;
    	public static final int valid = 2131427451;
    	public static final int validate_phonenum_sm_info_1 = 2131428024;
    	public static final int validatecode_error = 2131428005;
    	public static final int video = 2131427611;
    	public static final int video_detail_popup_download = 2131427353;
    	public static final int video_detail_popup_download_hd = 2131427354;
    	public static final int video_detail_popup_download_sd = 2131427356;
    	public static final int video_detail_popup_download_sdh = 2131427355;
    	public static final int video_detail_popup_watch = 2131427357;
    	public static final int video_detail_popup_watch_note1 = 2131427358;
    	public static final int video_detail_popup_watch_note2 = 2131427359;
    	public static final int video_detail_tab_detail = 2131427342;
    	public static final int video_detail_tab_recommendation = 2131427343;
    	public static final int video_detail_title_copyright = 2131427960;
    	public static final int video_detail_title_director = 2131427348;
    	public static final int video_detail_title_duration = 2131427346;
    	public static final int video_detail_title_genre = 2131427344;
    	public static final int video_detail_title_min = 2131427347;
    	public static final int video_detail_title_price = 2131427351;
    	public static final int video_detail_title_rating = 2131427345;
    	public static final int video_detail_title_starlevel = 2131427352;
    	public static final int video_detail_title_stars = 2131427350;
    	public static final int video_detail_title_writers = 2131427349;
    	public static final int video_filter_all = 2131427341;
    	public static final int video_is_not_exist = 2131427771;
    	public static final int views = 2131427851;
    	public static final int vip_des = 2131427454;
    	public static final int vip_des_note = 2131427455;
    	public static final int vip_des_other = 2131427456;
    	public static final int vip_equity = 2131427468;
    	public static final int vip_product_date = 2131427457;
    	public static final int vod_detail_is_null = 2131427373;
    	public static final int vod_order_hint = 2131427992;
    	public static final int vod_order_hint_above_bar = 2131427994;
    	public static final int vouchercode_failed = 2131427499;
    	public static final int vouchercode_price_not_mathed = 2131427498;
    	public static final int vouchercode_valid = 2131427497;
    	public static final int waiting = 2131427860;
    	public static final int waiting_for_download = 2131427881;
    	public static final int warn_qrcode_notexpected = 2131427565;
    	public static final int watch_full_screen_now_watching = 2131427740;
    	public static final int watched = 2131427845;
    	public static final int watching = 2131427500;
    	public static final int will_play_local_video = 2131427789;
    	public static final int wonderful = 2131427609;
    	public static final int wrong_store_path = 2131427399;
    	public static final int yesterday = 2131428036;
    	public static final int you_have_logged_out = 2131427758;
    	public static final int youtube = 2131427610;
    	public static final int youtube_detail_date = 2131427627;
    	public static final int youtube_detail_duration = 2131427628;
    	public static final int youtube_detail_owner = 2131427626;
    	public static final int youtube_detail_viewing_times = 2131427629;
    	public static final int youtube_featured = 2131427621;
    	public static final int youtube_fragment_music = 2131427742;
    	public static final int youtube_fragment_news = 2131427741;
    	public static final int youtube_fragment_sport = 2131427743;
    	public static final int youtube_movies = 2131427623;
    	public static final int youtube_new = 2131427622;
    	public static final int youtube_search_hint = 2131427625;
    	public static final int youtube_sports = 2131427624;
    }

    /** Layouts, styles and styleables of the baseclient screens, as the resource build numbers them. */
    public static final class layout {
        public static final int bright_control_dialog = com.zenbevex.useetv.R.layout.bright_control_dialog;
        public static final int common_hint_dialog = com.zenbevex.useetv.R.layout.common_hint_dialog;
        public static final int order_product_item = com.zenbevex.useetv.R.layout.order_product_item;
        public static final int pay_timeout_try_again = com.zenbevex.useetv.R.layout.pay_timeout_try_again;
        public static final int play_control_dialog = com.zenbevex.useetv.R.layout.play_control_dialog;
        public static final int popupwindow_configure = com.zenbevex.useetv.R.layout.popupwindow_configure;
        public static final int refresh_list_loading = com.zenbevex.useetv.R.layout.refresh_list_loading;
        public static final int stbmgr_popup_bindstb = com.zenbevex.useetv.R.layout.stbmgr_popup_bindstb;
        public static final int video_detail_popup_download = com.zenbevex.useetv.R.layout.video_detail_popup_download;
        public static final int video_detail_popup_rating = com.zenbevex.useetv.R.layout.video_detail_popup_rating;
        public static final int video_filter_item = com.zenbevex.useetv.R.layout.video_filter_item;
        public static final int video_filter_row = com.zenbevex.useetv.R.layout.video_filter_row;
        public static final int video_popup_filter = com.zenbevex.useetv.R.layout.video_popup_filter;
        public static final int video_popup_order = com.zenbevex.useetv.R.layout.video_popup_order;
        public static final int video_popup_order_landscape = com.zenbevex.useetv.R.layout.video_popup_order_landscape;
        public static final int video_popup_share = com.zenbevex.useetv.R.layout.video_popup_share;
        public static final int view_common_dialog = com.zenbevex.useetv.R.layout.view_common_dialog;
        public static final int view_common_dialog_message = com.zenbevex.useetv.R.layout.view_common_dialog_message;
        public static final int voice_control_dialog = com.zenbevex.useetv.R.layout.voice_control_dialog;
    }
    public static final class style {
        public static final int FullScreenDialog = com.zenbevex.useetv.R.style.FullScreenDialog;
        public static final int commonDialogTheme = com.zenbevex.useetv.R.style.commonDialogTheme;
        public static final int dialog_noframe = com.zenbevex.useetv.R.style.dialog_noframe;
        public static final int mypopwindow_anim_bottom_up = com.zenbevex.useetv.R.style.mypopwindow_anim_bottom_up;
    }
    public static final class styleable {
        public static final int[] MyScrollViewBase = com.zenbevex.useetv.R.styleable.MyScrollViewBase;
    }
}
