package com.viewpagerindicator;

public final class R {
    /**
     * Resource IDs take the form 0xPPTTEEEE, holding package, type and entry. animation_in is
     * 2130968576 = 0x7F040000: package 0x7F, type 0x04, entry 0. Each later field here adds one.
     */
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

    /**
     * Array IDs use type byte 0x0E. side_Menus_bak is 2131623936 = 0x7F0E0000, entry 0, and entries
     * run up to 8.
     */
    public static final class array {
        public static final int side_Menus_bak = 2131623936;
        public static final int side_Menus = 2131623937;
        public static final int side_Menus_noshare_setting = 2131623938;
        public static final int side_Menus_nofaq_setting = 2131623939;
        public static final int tabs_Title = 2131623940;
        public static final int tabs_Title_bak = 2131623941;
        public static final int tabs_Title_js = 2131623942;
        public static final int side_Menus_js = 2131623943;
        public static final int side_Menus_js_no_order = 2131623944;
    }

    /**
     * Attribute IDs use type byte 0x01. gravity is 2130771968 = 0x7F010000, entry 0, and the 76 fields
     * fill entries 0 to 75. Each field is a static final int with a constant initializer, so the
     * compiler copies its value into every class that reads it. If one changes, those classes keep the
     * old ID until they are recompiled.
     */
    public static final class attr {
        /**
         * Fields are sorted by name, not by ID. border_thickness (2130772011) sits below
         * border_inside_color (2130772012) in value but after it here. Never infer an ID from a
         * field's position.
         */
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

    /**
     * Color IDs use type byte 0x08. pickerview_timebtn_nor is 2131230720 = 0x7F080000, entry 0. The
     * highest, vpi__light_theme at 2131230839, is entry 119, so the 120 fields fill 0 to 119. These
     * ints are resource IDs, not ARGB values. They must be resolved through the resources before
     * drawing, or the ID bits themselves get used as a color.
     */
    public static final class color {
        /**
         * WHITE (entry 47) and white (entry 22) are separate resources, because Java names are
         * case-sensitive. Swapping one for the other changes which color is looked up.
         */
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
        /**
         * transparent is the ID 2131230744, not a zero color. It still has to be resolved like every
         * other entry here.
         */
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
        /**
         * The vpi__ holo colors take entries 5 to 12, but vpi__dark_theme and vpi__light_theme sit at
         * 118 and 119. A shared name prefix says nothing about where an ID falls.
         */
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

    /**
     * Dimension IDs use type byte 0x09. pickerview_topbar_height is 2131296256 = 0x7F090000, entry 0.
     * The highest, delete_action_len at 2131296301, is entry 45, so the 46 fields fill 0 to 45. An ID
     * names a dimension, not its pixel size, so resolve it before using it in layout arithmetic.
     */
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
        /**
         * shadow_width (entry 31) is a separate resource from R$attr.shadowWidth. Their type bytes
         * differ, so the two IDs never coincide.
         */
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

    /**
     * Integer IDs use type byte 0x0A. animation_default_duration is 2131361792 = 0x7F0A0000, and the
     * six fields are entries 0 to 5.
     */
    public static final class integer {
        public static final int animation_default_duration = 2131361792;
        public static final int default_circle_indicator_orientation = 2131361793;
        public static final int default_title_indicator_footer_indicator_style = 2131361794;
        public static final int default_title_indicator_line_position = 2131361795;
        public static final int default_underline_indicator_fade_delay = 2131361796;
        public static final int default_underline_indicator_fade_length = 2131361797;
    }

    /**
     * Each field holds an Android resource id for one string, not the text. The text is looked up at
     * run time through the application's Resources, for example with getString or Context.getString.
     * Every value has the same top two bytes, 0x7f0b. The lowest 16 bits are the entry index inside
     * that type. Because each field is a public static final int set to a literal, javac copies the
     * value into every class that reads it. If a value here changes, any class compiled against the
     * old value keeps that old number until it is recompiled too. The values come from resource
     * generation at build time, so they are not stable across builds. They must not be written to
     * storage, sent elsewhere, or compared with a number saved by another build. Keep only the field
     * name, or the resolved text.
     */
    public static final class string {
      /**
       * Fields are ordered by name in ASCII order, not by value, so capitalised names such as this one
       * come before every lowercase name. The values follow no pattern in that order. Here the entry
       * is 0x0183 = 387, while the next field, Is_refreshing, is 0x024d = 589. Adding a field at its
       * sorted place says nothing about the number it gets.
       */
      public static final int HD = 0x7f0b0183;
      public static final int Is_refreshing = 0x7f0b024d;
      public static final int Rp = 0x7f0b003c;
      public static final int SD = 0x7f0b0184;
      /**
       * This is the first lowercase name. It follows HD, Is_refreshing, Rp and SD only because
       * uppercase letters sort before lowercase ones in ASCII.
       */
      public static final int about = 0x7f0b0254;
      public static final int account_bill_account = 0x7f0b0146;
      public static final int account_bind_account = 0x7f0b00f5;
      public static final int account_bind_stb_for_sure = 0x7f0b00f7;
      public static final int account_change_password = 0x7f0b00f3;
      public static final int account_confirm_new_password = 0x7f0b00fc;
      public static final int account_has_been_registered = 0x7f0b021a;
      public static final int account_login = 0x7f0b017e;
      public static final int account_login_password = 0x7f0b017d;
      public static final int account_login_username = 0x7f0b0145;
      public static final int account_logout = 0x7f0b00f2;
      public static final int account_new_password = 0x7f0b00fb;
      public static final int account_old_password = 0x7f0b00fa;
      public static final int account_pair_my_box = 0x7f0b014a;
      public static final int account_parental_control_password = 0x7f0b00f4;
      public static final int account_password_limit = 0x7f0b00ff;
      public static final int account_register = 0x7f0b00f9;
      public static final int account_register_confirm_password = 0x7f0b00fe;
      public static final int account_register_password = 0x7f0b00fd;
      public static final int account_remember = 0x7f0b00f8;
      public static final int account_speedy_id = 0x7f0b0147;
      public static final int account_submit = 0x7f0b0100;
      public static final int account_title = 0x7f0b00ef;
      public static final int account_title_iptv = 0x7f0b00f1;
      public static final int account_title_ustv = 0x7f0b00f0;
      public static final int account_unbind_account = 0x7f0b00f6;
      public static final int account_user_subscription = 0x7f0b0148;
      public static final int acra_message = 0x7f0b00a5;
      public static final int action_settings = 0x7f0b009f;
      public static final int active_time = 0x7f0b0296;
      public static final int activity_center = 0x7f0b025b;
      public static final int add_favourite_msg1 = 0x7f0b0030;
      public static final int add_favourite_msg2 = 0x7f0b0031;
      public static final int add_favourite_msg3 = 0x7f0b0032;
      public static final int add_favourite_msg4 = 0x7f0b0033;
      public static final int add_favourite_msg5 = 0x7f0b0034;
      public static final int add_tv_favorite_hint = 0x7f0b006e;
      public static final int add_vod_favorite_hint = 0x7f0b006f;
      public static final int age = 0x7f0b0274;
      public static final int alert = 0x7f0b01dc;
      public static final int alipay = 0x7f0b008e;
      public static final int already_read_and_agree = 0x7f0b02b5;
      public static final int app_hint_load_data = 0x7f0b00d5;
      public static final int app_hint_load_data_failed = 0x7f0b00d8;
      /**
       * Like every field here, this holds an index into the string table, not the text of the entry.
       * Reading the actual value requires a Resources or Context call. Using the int directly gives a
       * number that is unrelated to the stored string.
       */
      public static final int app_id = 0x7f0b009e;
      public static final int app_name = 0x7f0b0003;
      public static final int auth_fail = 0x7f0b006d;
      public static final int auth_failed = 0x7f0b0185;
      public static final int auth_failed_purchase = 0x7f0b0186;
      public static final int authenticating = 0x7f0b01d4;
      public static final int available_until = 0x7f0b0204;
      public static final int bookmark_select_all = 0x7f0b010e;
      public static final int bookmark_select_null = 0x7f0b010f;
      /**
       * The _num and _nums pairs are two separate plain string resources, not one quantity-aware
       * resource. Nothing in a string id chooses between them by count, so the caller has to pick one.
       */
      public static final int bookmark_select_num = 0x7f0b0110;
      /**
       * This is the second half of the pair above. Its entry is 0x0111 = 273, one past
       * bookmark_select_num at 0x0110 = 272. That adjacency comes from generation, not from any link
       * between the two.
       */
      public static final int bookmark_select_nums = 0x7f0b0111;
      public static final int bookmark_title = 0x7f0b010d;
      public static final int bottom_btn_cancelselect = 0x7f0b0237;
      public static final int bottom_btn_delete = 0x7f0b0238;
      public static final int bottom_btn_selectall = 0x7f0b0236;
      public static final int breakpoint_series_child = 0x7f0b0292;
      public static final int breakpoint_vod = 0x7f0b0293;
      public static final int breakpoint_vod_not_enough_one_min = 0x7f0b0294;
      public static final int btn_watch = 0x7f0b0158;
      public static final int buffering = 0x7f0b01fe;
      public static final int buy_non_telkomsel = 0x7f0b00a4;
      public static final int buy_the_item_through_stb = 0x7f0b01db;
      public static final int cancel_favorite = 0x7f0b0070;
      public static final int cancel_order = 0x7f0b01c7;
      public static final int cancel_rating = 0x7f0b01d2;
      public static final int cancel_sub_order = 0x7f0b02ae;
      public static final int cancel_sub_order_content = 0x7f0b02b0;
      public static final int cannot_connect_search_server = 0x7f0b01f9;
      public static final int change_configure_file_failed = 0x7f0b01a5;
      public static final int change_configure_file_successfully = 0x7f0b01a4;
      public static final int change_confirm = 0x7f0b020f;
      public static final int change_passwords_do_not_match = 0x7f0b01b5;
      public static final int channel = 0x7f0b0105;
      public static final int characteristic_channel = 0x7f0b0108;
      public static final int clear_all_history = 0x7f0b0251;
      public static final int click_to_stop = 0x7f0b0217;
      public static final int click_watch_to_play_movie = 0x7f0b01d5;
      public static final int com_crashlytics_android_build_id = 0x7f0b009d;
      /**
       * References resolve by the exact field name, so callers must spell it commom_download, as
       * declared. Renaming the field alone would break every reference to it at compile time.
       */
      public static final int commom_download = 0x7f0b02cd;
      public static final int commom_notice = 0x7f0b01c8;
      public static final int common_all = 0x7f0b018e;
      public static final int common_back = 0x7f0b0096;
      public static final int common_btn_logout = 0x7f0b0149;
      public static final int common_btn_play = 0x7f0b014b;
      public static final int common_cancel = 0x7f0b0007;
      public static final int common_cancel_upper = 0x7f0b00cf;
      public static final int common_clear = 0x7f0b00cd;
      public static final int common_close = 0x7f0b00a0;
      public static final int common_confirm = 0x7f0b0006;
      public static final int common_delete = 0x7f0b00cc;
      public static final int common_delete_confirm = 0x7f0b01c1;
      public static final int common_delete_more_confirm = 0x7f0b00d4;
      public static final int common_delete_one_confirm = 0x7f0b00d3;
      public static final int common_edit = 0x7f0b00cb;
      public static final int common_facebook = 0x7f0b0009;
      public static final int common_min = 0x7f0b00d0;
      public static final int common_no = 0x7f0b0225;
      public static final int common_notice = 0x7f0b0005;
      public static final int common_ok = 0x7f0b0008;
      public static final int common_prom = 0x7f0b0086;
      public static final int common_save = 0x7f0b00ce;
      public static final int common_send = 0x7f0b00a1;
      public static final int common_toast_delete_confirm = 0x7f0b00d2;
      public static final int common_toast_delete_failed = 0x7f0b00d1;
      public static final int common_twitter = 0x7f0b000a;
      public static final int common_wechat = 0x7f0b000b;
      public static final int common_wechat_session = 0x7f0b000c;
      public static final int common_weibo_session = 0x7f0b02a2;
      public static final int common_yes = 0x7f0b0224;
      public static final int configure_avtivity_title = 0x7f0b014c;
      public static final int configure_change_divide_plat = 0x7f0b005c;
      public static final int configure_change_dlna_devflag_mode = 0x7f0b005a;
      public static final int configure_change_dlna_flag_mode = 0x7f0b0059;
      public static final int configure_change_dlna_opflag_mode = 0x7f0b005b;
      public static final int configure_change_epgaddress = 0x7f0b0055;
      public static final int configure_change_epgaddress_example = 0x7f0b005f;
      public static final int configure_change_loglevel = 0x7f0b0056;
      public static final int configure_change_timeout = 0x7f0b0057;
      public static final int configure_change_ui_mode = 0x7f0b0058;
      public static final int configure_change_upgradeaddress = 0x7f0b005e;
      public static final int configure_item_guestname = 0x7f0b014f;
      public static final int configure_item_guestphone = 0x7f0b0150;
      public static final int configure_loglevel_debug = 0x7f0b0053;
      public static final int configure_loglevel_error = 0x7f0b0054;
      public static final int configure_loglevel_warn = 0x7f0b005d;
      public static final int configure_mode_debug_mode = 0x7f0b014d;
      public static final int configure_mode_dlna_flag_mode = 0x7f0b014e;
      public static final int configure_ui_demo_version_start = 0x7f0b0051;
      public static final int configure_ui_demo_version_stop = 0x7f0b0052;
      public static final int confirm = 0x7f0b0199;
      public static final int confirm_buy_hine = 0x7f0b007d;
      public static final int confirm_delete_item = 0x7f0b01bf;
      public static final int confirm_delete_items = 0x7f0b01be;
      public static final int confirmation = 0x7f0b01ef;
      public static final int connect_iptv_account_fail = 0x7f0b027b;
      public static final int connect_iptv_account_fail_for_too_many = 0x7f0b0287;
      public static final int connect_iptv_account_not_exsit = 0x7f0b0286;
      public static final int connect_iptv_account_success = 0x7f0b027c;
      public static final int connect_time_out = 0x7f0b0230;
      public static final int connection_fail_could_not_play = 0x7f0b01fc;
      public static final int content_description = 0x7f0b0004;
      public static final int continue_last_play = 0x7f0b0223;
      public static final int continue_play = 0x7f0b0263;
      public static final int could_not_play = 0x7f0b01b0;
      public static final int could_not_play_streaming_now = 0x7f0b01b8;
      public static final int could_not_play_video = 0x7f0b01b9;
      public static final int count_down_clock_tip = 0x7f0b02a0;
      public static final int current_network_is_cellular_network = 0x7f0b0048;
      public static final int current_popular_program = 0x7f0b0209;
      public static final int customer_feedback = 0x7f0b0258;
      public static final int del_bookmark_msg = 0x7f0b01ce;
      public static final int del_favourite_msg = 0x7f0b002f;
      public static final int delete = 0x7f0b011e;
      public static final int delete_confirm = 0x7f0b01c0;
      public static final int delete_confirm_error = 0x7f0b0151;
      public static final int detil_event_title = 0x7f0b0171;
      public static final int detil_movie_buy = 0x7f0b0159;
      public static final int detil_movie_cast = 0x7f0b0156;
      public static final int detil_movie_detail = 0x7f0b0152;
      public static final int detil_movie_director = 0x7f0b0155;
      public static final int detil_movie_download = 0x7f0b015a;
      public static final int detil_movie_price = 0x7f0b015c;
      public static final int detil_movie_radio = 0x7f0b015e;
      public static final int detil_movie_recommendation = 0x7f0b0153;
      public static final int detil_movie_sinopsis = 0x7f0b015d;
      public static final int detil_movie_trailer = 0x7f0b0157;
      public static final int detil_movie_year = 0x7f0b015b;
      public static final int detil_subscription = 0x7f0b022c;
      public static final int detil_tv_now = 0x7f0b0166;
      public static final int detil_tv_watch_now = 0x7f0b0167;
      public static final int dialog_stbselect_refresh = 0x7f0b0169;
      public static final int dialog_stbselect_select_stb = 0x7f0b0168;
      public static final int disconnect_iptv_account_fail = 0x7f0b0279;
      public static final int disconnect_iptv_account_success = 0x7f0b027a;
      public static final int discover = 0x7f0b0259;
      public static final int discovery_cinema = 0x7f0b02d3;
      public static final int discovery_game = 0x7f0b027f;
      public static final int discovery_read = 0x7f0b0280;
      public static final int discovery_ring = 0x7f0b0281;
      public static final int discovery_service = 0x7f0b0282;
      public static final int discovery_sunshineFM = 0x7f0b02d2;
      public static final int discovery_xingxing = 0x7f0b02cf;
      public static final int discovery_zhineng = 0x7f0b02d0;
      public static final int district = 0x7f0b0275;
      public static final int dlna_is_null = 0x7f0b00ca;
      /**
       * ASCII order puts capital A before lowercase a. That is why download_Alipay_confirm and the
       * other capitalised download_ names sort ahead of download_activity_main_play_all, even though
       * they read later alphabetically.
       */
      public static final int download_Alipay_confirm = 0x7f0b0046;
      public static final int download_Facebook_confirm = 0x7f0b0043;
      public static final int download_Twitter_confirm = 0x7f0b0044;
      public static final int download_Wechat_confirm = 0x7f0b0045;
      public static final int download_activity_main_play_all = 0x7f0b016a;
      public static final int download_available_until = 0x7f0b0124;
      public static final int download_failed = 0x7f0b004c;
      public static final int download_network_limits = 0x7f0b01ca;
      /**
       * Long names carry no extra meaning to the platform. Only the int value is stored in compiled
       * callers, and here that value is entry 0x021f = 543.
       */
      public static final int download_over_wifi_only_turned_off_confirm = 0x7f0b021f;
      public static final int download_select_num = 0x7f0b0120;
      public static final int download_select_nums = 0x7f0b0121;
      public static final int download_setting = 0x7f0b023f;
      public static final int download_setting_auto = 0x7f0b0243;
      public static final int download_setting_net = 0x7f0b0241;
      public static final int download_setting_over_wifi_only = 0x7f0b0244;
      public static final int download_setting_path = 0x7f0b0245;
      public static final int download_setting_path_rom = 0x7f0b0247;
      public static final int download_setting_path_sd = 0x7f0b0246;
      public static final int download_setting_path_size_default = 0x7f0b0248;
      public static final int download_setting_wifi = 0x7f0b0242;
      public static final int download_showwaitingdialog = 0x7f0b01cc;
      public static final int download_start = 0x7f0b006c;
      public static final int download_tag_downloaded = 0x7f0b0123;
      public static final int download_tag_downloading = 0x7f0b0122;
      public static final int download_title = 0x7f0b011f;
      public static final int downloading_sequence_exist_msg = 0x7f0b0037;
      public static final int downloading_sequence_prompt_msg = 0x7f0b0036;
      public static final int drm_invalidated = 0x7f0b01cb;
      public static final int drm_key_updated_failed = 0x7f0b01bd;
      public static final int duration_time_is_invalid = 0x7f0b01fa;
      public static final int edit = 0x7f0b0117;
      public static final int empty = 0x7f0b0002;
      public static final int error_in_auth = 0x7f0b01d8;
      public static final int error_in_get_available_biling_method = 0x7f0b01d3;
      public static final int error_in_getting_content_from_server = 0x7f0b020d;
      public static final int error_in_getting_tsel_token = 0x7f0b01d9;
      public static final int error_in_getting_url_streaming = 0x7f0b01d6;
      public static final int errormsg = 0x7f0b022e;
      public static final int errormsg_there_is_something_wrong = 0x7f0b002e;
      public static final int event_fragment = 0x7f0b016b;
      public static final int exit_application_prompt_confirmation = 0x7f0b01ad;
      public static final int exit_confirm = 0x7f0b0226;
      public static final int failed_to_parse_results = 0x7f0b003f;
      public static final int faqs = 0x7f0b0257;
      public static final int favorite_item_done = 0x7f0b016e;
      public static final int favorite_select_all = 0x7f0b0113;
      public static final int favorite_select_null = 0x7f0b0114;
      public static final int favorite_select_num = 0x7f0b0115;
      public static final int favorite_select_nums = 0x7f0b0116;
      public static final int favorite_title = 0x7f0b0112;
      public static final int fee_per_month = 0x7f0b02dc;
      public static final int female = 0x7f0b0289;
      public static final int file_downloading_in_2G_3G_network = 0x7f0b004f;
      public static final int file_downloading_in_wifi_network = 0x7f0b004e;
      public static final int find_bookmark = 0x7f0b0222;
      public static final int first_login_hint = 0x7f0b02c5;
      public static final int flow_center = 0x7f0b02c6;
      public static final int for_sure_head = 0x7f0b025f;
      public static final int for_sure_tail = 0x7f0b0264;
      public static final int forgot_password = 0x7f0b00a3;
      public static final int get_auth_hint = 0x7f0b02c7;
      public static final int get_event_detil_failed = 0x7f0b01ff;
      public static final int get_iptv_deviceID_failed = 0x7f0b01b2;
      public static final int get_iptv_userID_failed = 0x7f0b01b1;
      public static final int get_real_account_failed = 0x7f0b01f1;
      public static final int get_recommendation_is_null = 0x7f0b003e;
      public static final int hc_switch = 0x7f0b009b;
      public static final int header_detil_event_location = 0x7f0b0173;
      public static final int header_detil_event_time = 0x7f0b0172;
      public static final int header_user_subscribtion_product = 0x7f0b0175;
      public static final int hello_world = 0x7f0b023e;
      public static final int help_feedbook = 0x7f0b0255;
      public static final int hi_welcome = 0x7f0b01f2;
      public static final int home = 0x7f0b0118;
      public static final int home_backplay_new = 0x7f0b0285;
      public static final int home_move_mostview = 0x7f0b010b;
      public static final int home_move_new = 0x7f0b0109;
      public static final int home_series_mostview = 0x7f0b010c;
      public static final int home_series_new = 0x7f0b010a;
      public static final int home_tv_new = 0x7f0b0284;
      public static final int hot_channel = 0x7f0b0106;
      public static final int i_have_already_read_and_agree = 0x7f0b02b4;
      public static final int inf_event_item_event_date = 0x7f0b0177;
      public static final int inf_event_item_event_location = 0x7f0b0178;
      public static final int inf_event_item_event_name = 0x7f0b0176;
      public static final int inf_pop_tv_channelname = 0x7f0b017b;
      public static final int inf_pop_tv_programname = 0x7f0b017a;
      public static final int input_keywords_here = 0x7f0b0249;
      public static final int input_new_password = 0x7f0b02a1;
      public static final int install_adobe_flashplayer = 0x7f0b0221;
      public static final int invalid_url = 0x7f0b01ee;
      public static final int item_not_available = 0x7f0b01e7;
      public static final int label_bind_help = 0x7f0b00ec;
      public static final int label_bind_inputhint = 0x7f0b00eb;
      public static final int label_password = 0x7f0b00ea;
      public static final int label_stbid = 0x7f0b00e9;
      public static final int let_us_watch = 0x7f0b01e3;
      public static final int list_item_expired = 0x7f0b023c;
      public static final int list_item_expired_sample = 0x7f0b023d;
      public static final int list_item_name = 0x7f0b0239;
      public static final int list_item_size = 0x7f0b023a;
      public static final int list_item_status = 0x7f0b023b;
      public static final int listening_to = 0x7f0b0216;
      public static final int load_detil_movie_failed = 0x7f0b020c;
      public static final int load_detil_tvod_failed = 0x7f0b01ea;
      public static final int log_level_set_to_debug = 0x7f0b01a7;
      public static final int log_level_set_to_error = 0x7f0b01a8;
      public static final int logged_out_failed = 0x7f0b01f4;
      public static final int login_activity_login_Passwd_notnull = 0x7f0b00b1;
      public static final int login_activity_login_username_Passwd_characters = 0x7f0b00ad;
      public static final int login_activity_login_username_notnull = 0x7f0b00b0;
      public static final int login_app_name = 0x7f0b00b2;
      public static final int login_btnlogin = 0x7f0b00b5;
      public static final int login_enter_password = 0x7f0b00b4;
      public static final int login_enter_username = 0x7f0b00b3;
      public static final int login_failed = 0x7f0b00a6;
      public static final int login_failed_for_password = 0x7f0b00a7;
      public static final int login_failed_for_user_unexisted = 0x7f0b00a8;
      public static final int login_forget_password = 0x7f0b028c;
      public static final int login_forgetpassword_next = 0x7f0b028f;
      public static final int login_forgot_password = 0x7f0b017f;
      public static final int login_get_validatecode = 0x7f0b0290;
      public static final int login_input_phonenum = 0x7f0b028a;
      public static final int login_input_validatecode = 0x7f0b028b;
      public static final int login_set_language = 0x7f0b025d;
      public static final int login_shortmessage_validate = 0x7f0b028d;
      public static final int login_sign_in = 0x7f0b017c;
      public static final int login_system_and_continue = 0x7f0b01c3;
      public static final int login_tag_info = 0x7f0b00b6;
      public static final int login_tag_subscription = 0x7f0b00b7;
      public static final int login_the_system_first = 0x7f0b021b;
      public static final int login_to_buy_this_item = 0x7f0b01dd;
      public static final int login_true_language = 0x7f0b025e;
      public static final int login_validate_phonenumber = 0x7f0b028e;
      public static final int looking_a = 0x7f0b0260;
      public static final int looking_b = 0x7f0b0261;
      public static final int loosen_the_refresh = 0x7f0b024b;
      public static final int male = 0x7f0b0288;
      public static final int menutitle = 0x7f0b00c0;
      public static final int message_center = 0x7f0b0283;
      public static final int more = 0x7f0b0170;
      public static final int more_history = 0x7f0b0208;
      public static final int most_searched = 0x7f0b0250;
      public static final int mousemode = 0x7f0b00c1;
      public static final int movie = 0x7f0b011c;
      public static final int movie_fragment_fvod = 0x7f0b0181;
      public static final int movie_fragment_premium = 0x7f0b0180;
      public static final int movie_title = 0x7f0b0154;
      public static final int msg_camera_framework_bug = 0x7f0b00da;
      public static final int my_subscription = 0x7f0b019a;
      public static final int net_disable = 0x7f0b0099;
      public static final int net_disable_dialog = 0x7f0b009a;
      public static final int network_2G_3G = 0x7f0b0049;
      public static final int network_connection_failed = 0x7f0b0038;
      public static final int network_environment_prompt_msg = 0x7f0b0035;
      public static final int network_exception_please_try_later = 0x7f0b01ac;
      public static final int network_hint = 0x7f0b02ab;
      public static final int network_no_available = 0x7f0b004b;
      public static final int network_not_available = 0x7f0b01af;
      public static final int network_wifi = 0x7f0b004a;
      public static final int new_cancel = 0x7f0b02be;
      public static final int new_method_change_password = 0x7f0b02a4;
      public static final int new_to_look = 0x7f0b02bf;
      public static final int new_version_tip = 0x7f0b02d8;
      public static final int nickname = 0x7f0b026c;
      public static final int nickname_empty = 0x7f0b0270;
      public static final int nickname_hint = 0x7f0b026d;
      public static final int nickname_modify_fail = 0x7f0b0272;
      public static final int nickname_modify_sucess = 0x7f0b0271;
      public static final int nickname_too_long = 0x7f0b026f;
      public static final int nickname_unmatch = 0x7f0b026e;
      public static final int no_any_subscription_message = 0x7f0b01b6;
      public static final int no_available_related_video = 0x7f0b01f8;
      public static final int no_content_available = 0x7f0b0252;
      public static final int no_event_data_available = 0x7f0b020e;
      public static final int no_live_tv_available = 0x7f0b01e6;
      public static final int no_ongoing_event_now = 0x7f0b0206;
      public static final int no_program_available = 0x7f0b01e9;
      public static final int no_search_content = 0x7f0b02cb;
      public static final int no_search_records = 0x7f0b024f;
      public static final int no_trailer_available = 0x7f0b01da;
      public static final int no_xingxing_app_tip = 0x7f0b02cc;
      public static final int no_zhihui_app_tip = 0x7f0b02ce;
      public static final int not_make_config_changes = 0x7f0b01a3;
      public static final int now = 0x7f0b02c3;
      public static final int now_loading_play_video = 0x7f0b01ba;
      public static final int offline_mode = 0x7f0b021c;
      public static final int offline_mode_login_to_continue = 0x7f0b01c9;
      public static final int old_method_change_password = 0x7f0b02a3;
      public static final int on_useetv_click_link_below = 0x7f0b01e4;
      public static final int on_youtube_click_link_below = 0x7f0b01e5;
      public static final int only_download_in_wifi = 0x7f0b02c1;
      public static final int operation_completed_failed = 0x7f0b01d7;
      public static final int operation_failed = 0x7f0b01a0;
      public static final int order_date = 0x7f0b02b2;
      public static final int order_dialog_title = 0x7f0b0098;
      public static final int order_expired = 0x7f0b01c2;
      public static final int order_free = 0x7f0b02b1;
      public static final int order_hint = 0x7f0b0262;
      public static final int order_hint_above_bar = 0x7f0b0299;
      public static final int order_hour = 0x7f0b02b3;
      public static final int order_month = 0x7f0b02af;
      public static final int order_pay = 0x7f0b029e;
      public static final int order_pay_failed_common = 0x7f0b02db;
      public static final int order_step_one_title = 0x7f0b008b;
      public static final int order_step_two_title = 0x7f0b0090;
      public static final int order_time = 0x7f0b0295;
      public static final int out_date = 0x7f0b0297;
      public static final int password_berhasil_diganti = 0x7f0b022f;
      public static final int password_empty = 0x7f0b026a;
      public static final int password_error = 0x7f0b0266;
      public static final int password_input_restriction = 0x7f0b01b3;
      public static final int password_invalid = 0x7f0b0267;
      public static final int password_is_null = 0x7f0b01b4;
      public static final int password_no_change = 0x7f0b0269;
      public static final int password_tip = 0x7f0b0268;
      public static final int password_unmatch = 0x7f0b026b;
      public static final int pause = 0x7f0b0200;
      public static final int paused = 0x7f0b0227;
      public static final int pay_error = 0x7f0b02aa;
      public static final int pay_fail = 0x7f0b0084;
      public static final int pay_failed = 0x7f0b0083;
      public static final int pay_model = 0x7f0b008d;
      public static final int pay_model_phone = 0x7f0b0091;
      public static final int pay_model_phone2 = 0x7f0b0093;
      public static final int pay_model_phone_des = 0x7f0b0094;
      public static final int pay_model_phone_des_plus = 0x7f0b0095;
      public static final int pay_model_phone_vip = 0x7f0b0092;
      public static final int pay_model_select = 0x7f0b008f;
      public static final int pay_per_package = 0x7f0b01f7;
      public static final int pay_per_title = 0x7f0b01f5;
      public static final int pay_per_view = 0x7f0b0174;
      public static final int pay_success = 0x7f0b0082;
      public static final int pay_timeout = 0x7f0b0085;
      public static final int payment_account_code = 0x7f0b0179;
      public static final int payment_dialog_voucher_code = 0x7f0b0182;
      public static final int permit_2G_3G_network_download_confirm = 0x7f0b021e;
      public static final int phone_num = 0x7f0b0097;
      public static final int phone_storage = 0x7f0b02c8;
      public static final int phonenum_head = 0x7f0b029f;
      public static final int phonenum_regist = 0x7f0b0276;
      public static final int phonenumber_error = 0x7f0b02a6;
      /**
       * This has the lowest entry, 0x0000. The full value is still 0x7f0b0000 = 2131427328, which is
       * not zero. Zero is what Resources.getIdentifier returns for a missing name, and no field here
       * can equal it, because the high byte 0x7f is always set.
       */
      public static final int pickerview_cancel = 0x7f0b0000;
      /**
       * This is entry 0x0001, so its value is 2131427329, one more than pickerview_cancel. All values
       * are positive ints, because the top bit of 0x7f is clear.
       */
      public static final int pickerview_submit = 0x7f0b0001;
      public static final int play_activity_audio = 0x7f0b0065;
      public static final int play_activity_guest_preview_complete_login = 0x7f0b0087;
      public static final int play_activity_login = 0x7f0b0088;
      public static final int play_activity_play_Exiting = 0x7f0b00d6;
      public static final int play_activity_play_create_failed = 0x7f0b00d7;
      public static final int play_activity_play_failed = 0x7f0b0062;
      public static final int play_activity_play_failed_OX = 0x7f0b0063;
      public static final int play_activity_play_failed_without_errcode = 0x7f0b008a;
      public static final int play_activity_play_load_data = 0x7f0b0061;
      public static final int play_activity_services = 0x7f0b0089;
      public static final int play_activity_start_play = 0x7f0b0060;
      public static final int play_activity_subtitle = 0x7f0b0064;
      public static final int play_by_time = 0x7f0b0071;
      public static final int play_on = 0x7f0b0203;
      public static final int play_vedio_type_hd = 0x7f0b0068;
      public static final int play_vedio_type_local = 0x7f0b0066;
      public static final int play_vedio_type_sd = 0x7f0b0067;
      public static final int play_vedio_type_sd_h = 0x7f0b0069;
      public static final int preview = 0x7f0b02de;
      public static final int preview_movie = 0x7f0b02df;
      public static final int preview_series = 0x7f0b02e0;
      /**
       * This has the highest entry, 0x02e1 = 737. That gives 738 possible entries, 0x0000 through
       * 0x02e1, and the class declares 738 fields. As long as every value stays distinct, the range is
       * filled with no gaps.
       */
      public static final int preview_variety = 0x7f0b02e1;
      public static final int price_Rp = 0x7f0b01f6;
      public static final int price_free = 0x7f0b003d;
      public static final int processing_payment = 0x7f0b01e0;
      public static final int product_already_ordered = 0x7f0b02d7;
      public static final int product_desc_menu = 0x7f0b02dd;
      public static final int product_menu = 0x7f0b02d4;
      public static final int product_order = 0x7f0b02d5;
      public static final int product_vip = 0x7f0b02d6;
      public static final int proxy_play_error = 0x7f0b0050;
      public static final int published_on = 0x7f0b020a;
      public static final int pull_to_refresh = 0x7f0b024c;
      public static final int purchase_cancel = 0x7f0b01c6;
      public static final int purchase_expired = 0x7f0b01c4;
      public static final int purchase_recorders = 0x7f0b01c5;
      public static final int qrcodescan_hint_step1 = 0x7f0b00e2;
      public static final int qrcodescan_hint_step2_1 = 0x7f0b00e3;
      public static final int qrcodescan_hint_step2_2 = 0x7f0b00e4;
      public static final int qrcodescan_hint_step2_3 = 0x7f0b00e5;
      public static final int qrcodescan_hint_step2_4 = 0x7f0b00e6;
      public static final int qrcodescan_hint_step3 = 0x7f0b00e7;
      public static final int qrcodescan_hint_step4 = 0x7f0b00e8;
      public static final int qrscan_hint = 0x7f0b00db;
      public static final int qrscanguide_hint_btn_sacn = 0x7f0b00dc;
      public static final int qrscanguide_hint_btn_sacning = 0x7f0b00dd;
      public static final int qrscanguide_hint_ottbind = 0x7f0b00de;
      public static final int qrscanguide_hint_stbbind = 0x7f0b00df;
      public static final int qrscanguide_hint_stbbind_title = 0x7f0b00e0;
      public static final int qrscanguide_hint_stbbind_title2 = 0x7f0b00e1;
      public static final int rated_failed = 0x7f0b01e2;
      public static final int rating_canceled = 0x7f0b0042;
      public static final int rating_failed = 0x7f0b0041;
      public static final int rating_success = 0x7f0b0040;
      public static final int rec_may_likes = 0x7f0b0212;
      public static final int rec_rel_dir = 0x7f0b0210;
      public static final int rec_rel_stars = 0x7f0b0211;
      public static final int recent_updates = 0x7f0b024e;
      public static final int refresh_fail = 0x7f0b0027;
      public static final int refresh_fail_network = 0x7f0b0029;
      public static final int refresh_list_loading_loadfinish = 0x7f0b0024;
      public static final int refresh_list_loading_pullToRefresh = 0x7f0b0020;
      public static final int refresh_list_loading_pull_from_start = 0x7f0b0025;
      public static final int refresh_list_loading_refreshing_from_end = 0x7f0b0023;
      public static final int refresh_list_loading_refreshing_from_start = 0x7f0b0022;
      public static final int refresh_list_loading_releaseToRefresh = 0x7f0b0021;
      public static final int refresh_loading_fail = 0x7f0b0028;
      public static final int refresh_prompt_confirmation = 0x7f0b018b;
      public static final int refresh_suc = 0x7f0b0026;
      public static final int regist_sucess_welcome = 0x7f0b0291;
      public static final int register_non_telkomsel = 0x7f0b00a2;
      public static final int remote_hint_inputtxt = 0x7f0b00bf;
      /**
       * The ten remote_num_ ids run in a row from 0x012e to 0x0137, but only because of generation
       * order. Code that reaches a digit by adding an offset to remote_num_0 depends on that order.
       * Such code must use each named field instead if the order is not to matter.
       */
      public static final int remote_num_0 = 0x7f0b012e;
      public static final int remote_num_1 = 0x7f0b012f;
      public static final int remote_num_2 = 0x7f0b0130;
      public static final int remote_num_3 = 0x7f0b0131;
      public static final int remote_num_4 = 0x7f0b0132;
      public static final int remote_num_5 = 0x7f0b0133;
      public static final int remote_num_6 = 0x7f0b0134;
      public static final int remote_num_7 = 0x7f0b0135;
      public static final int remote_num_8 = 0x7f0b0136;
      public static final int remote_num_9 = 0x7f0b0137;
      /**
       * remote_num_dot is entry 0x0138, straight after remote_num_9 at 0x0137. It is not part of a
       * numeric series, and no arithmetic on the digit ids should reach it.
       */
      public static final int remote_num_dot = 0x7f0b0138;
      public static final int remote_setselect_noticing = 0x7f0b0139;
      public static final int remote_title = 0x7f0b00bd;
      public static final int reset_password = 0x7f0b02a9;
      public static final int reset_password_fail = 0x7f0b02a7;
      public static final int reset_password_sucessful = 0x7f0b02a8;
      public static final int restart_app_to_apply_config_changes = 0x7f0b01a6;
      public static final int resume = 0x7f0b0202;
      public static final int retry = 0x7f0b021d;
      public static final int scalestbs = 0x7f0b00c5;
      public static final int scan_failed = 0x7f0b01a1;
      public static final int scan_qrcode = 0x7f0b0265;
      public static final int scan_text = 0x7f0b00d9;
      public static final int search = 0x7f0b0207;
      public static final int search_and_favorite_list_channel = 0x7f0b016d;
      public static final int search_and_favorite_list_vod = 0x7f0b016c;
      public static final int search_btn_left = 0x7f0b00c7;
      public static final int search_btn_middle = 0x7f0b00c8;
      public static final int search_btn_right = 0x7f0b00c9;
      public static final int search_history = 0x7f0b024a;
      public static final int search_result_detil = 0x7f0b018c;
      public static final int search_tvod = 0x7f0b018f;
      public static final int seg_btn_downloaded = 0x7f0b0235;
      public static final int seg_btn_downloading = 0x7f0b0234;
      public static final int select_audiostream = 0x7f0b022a;
      public static final int select_download_network_environment = 0x7f0b0039;
      public static final int select_pay_way = 0x7f0b007c;
      public static final int select_speedy_account = 0x7f0b022d;
      public static final int select_storage_path = 0x7f0b02c2;
      public static final int select_videostream = 0x7f0b022b;
      public static final int send_to_stb_done = 0x7f0b01fb;
      public static final int sensormode = 0x7f0b00c3;
      public static final int series = 0x7f0b0107;
      public static final int series_download_title = 0x7f0b02c0;
      public static final int series_order_hint = 0x7f0b029d;
      public static final int series_update_num = 0x7f0b02c9;
      public static final int series_updated_num = 0x7f0b02ca;
      public static final int server_connect_fail = 0x7f0b00b9;
      public static final int service_agreement = 0x7f0b02b9;
      /**
       * These fields are referenced as spelled, setp_1 through setp_4. Their entries run 0x0187 to
       * 0x018a, so adjacent step numbers happen to get adjacent ids. As with the remote digits, that
       * adjacency is not a rule.
       */
      public static final int setp_1 = 0x7f0b0187;
      public static final int setp_2 = 0x7f0b0188;
      public static final int setp_3 = 0x7f0b0189;
      public static final int setp_4 = 0x7f0b018a;
      public static final int setting_storage_path = 0x7f0b0142;
      public static final int setting_title = 0x7f0b0141;
      public static final int sex = 0x7f0b0273;
      public static final int share_app_url = 0x7f0b00b8;
      public static final int share_canceled = 0x7f0b01d1;
      public static final int share_failed = 0x7f0b01d0;
      public static final int share_message = 0x7f0b0277;
      public static final int share_message_tv = 0x7f0b02d1;
      public static final int share_success = 0x7f0b01cf;
      public static final int share_title = 0x7f0b00be;
      public static final int share_via = 0x7f0b0215;
      public static final int share_video_info_to = 0x7f0b009c;
      public static final int show_version = 0x7f0b01a9;
      public static final int show_version_descrption = 0x7f0b01aa;
      public static final int show_version_packagename = 0x7f0b01ab;
      public static final int showconfirmationdialog_open = 0x7f0b01f0;
      public static final int sms_failed = 0x7f0b01df;
      public static final int sms_sent = 0x7f0b01de;
      public static final int some_task_del_failed = 0x7f0b01bc;
      public static final int special_activity = 0x7f0b02bd;
      public static final int special_topic = 0x7f0b025a;
      public static final int start = 0x7f0b0201;
      public static final int statement_and_conditions = 0x7f0b0256;
      public static final int stb_edit = 0x7f0b013e;
      public static final int stb_not_found = 0x7f0b013d;
      public static final int stb_scan = 0x7f0b006a;
      public static final int stb_scaning = 0x7f0b0140;
      public static final int stb_state_linked = 0x7f0b013b;
      public static final int stb_state_online = 0x7f0b013c;
      public static final int stb_title = 0x7f0b013f;
      public static final int stbmgr_popup_cancel = 0x7f0b002c;
      public static final int stbmgr_popup_confrim_binddevice = 0x7f0b002a;
      public static final int stbmgr_popup_pair = 0x7f0b002b;
      public static final int stop_listening_radio = 0x7f0b0218;
      public static final int stopped = 0x7f0b0228;
      public static final int stopping_radio_playback = 0x7f0b01fd;
      public static final int storage_not_enough_prompt_msg = 0x7f0b004d;
      public static final int storage_path_not_exist = 0x7f0b003a;
      public static final int storage_setting = 0x7f0b0240;
      public static final int storge_space_available = 0x7f0b01ed;
      public static final int storge_space_left = 0x7f0b01ec;
      public static final int storge_space_total = 0x7f0b01eb;
      public static final int streaming_url_not_valid = 0x7f0b01b7;
      public static final int subscribtion_expired_time = 0x7f0b0162;
      public static final int subscribtion_package_name = 0x7f0b015f;
      public static final int subscribtion_product_name = 0x7f0b0160;
      public static final int subscribtion_status = 0x7f0b0163;
      public static final int subscription_time = 0x7f0b0161;
      public static final int swipe_to_clear_this_notification = 0x7f0b0219;
      public static final int switch_storage_path_confirm = 0x7f0b0213;
      public static final int tag = 0x7f0b019b;
      public static final int taptoscale = 0x7f0b00c4;
      public static final int task_added_error_msg = 0x7f0b003b;
      public static final int temp_version = 0x7f0b027d;
      public static final int temp_version_number = 0x7f0b027e;
      public static final int terms_and_conditions = 0x7f0b0253;
      public static final int terms_and_policy = 0x7f0b02b6;
      public static final int the_program_is_about_to_play = 0x7f0b01e8;
      public static final int time_day = 0x7f0b0077;
      public static final int time_half_year = 0x7f0b0073;
      public static final int time_hour = 0x7f0b0078;
      public static final int time_min = 0x7f0b0079;
      public static final int time_month = 0x7f0b0075;
      public static final int time_out_exit_play = 0x7f0b01a2;
      public static final int time_season = 0x7f0b0074;
      public static final int time_second = 0x7f0b007a;
      public static final int time_week = 0x7f0b0076;
      public static final int time_year = 0x7f0b0072;
      public static final int tips_confrim_binddevice = 0x7f0b00ee;
      public static final int title = 0x7f0b0164;
      public static final int title_activity_play_test = 0x7f0b00ba;
      public static final int title_upper = 0x7f0b0165;
      public static final int titlebtn_edit_cancel = 0x7f0b0232;
      public static final int titlebtn_edit_done = 0x7f0b0233;
      public static final int titlebtn_settings = 0x7f0b0231;
      public static final int toast_dlna_nostb = 0x7f0b00bc;
      public static final int toast_nostb = 0x7f0b00bb;
      public static final int todays_favorite = 0x7f0b016f;
      public static final int top = 0x7f0b025c;
      public static final int touchmode = 0x7f0b00c2;
      public static final int transaction_failed = 0x7f0b01e1;
      public static final int trueid_client_flow = 0x7f0b0192;
      /**
       * A name that suggests a configuration value still holds only a resource id. The configured text
       * lives in the resource table and is read at run time. Changing that text does not change this
       * int.
       */
      public static final int trueid_client_id = 0x7f0b0190;
      public static final int trueid_client_secret = 0x7f0b0191;
      public static final int turn_off = 0x7f0b0220;
      public static final int tv = 0x7f0b011d;
      public static final int tv_channels_item_duration = 0x7f0b0195;
      public static final int tv_channels_item_name = 0x7f0b0194;
      public static final int tv_favorite = 0x7f0b0193;
      public static final int tv_fragment_live_channel = 0x7f0b0196;
      public static final int tv_fragment_top_7days_tvod = 0x7f0b0197;
      public static final int tv_order_hint = 0x7f0b029b;
      public static final int tv_order_hint_above_bar = 0x7f0b029c;
      public static final int tv_program_nowplaying = 0x7f0b013a;
      public static final int tv_schedule_bukan_empat_mata = 0x7f0b0198;
      public static final int tv_tag_live = 0x7f0b0103;
      public static final int tv_tag_mostviewed = 0x7f0b0102;
      public static final int tv_tag_tvchannels = 0x7f0b0101;
      public static final int tv_tag_tvondemand = 0x7f0b0104;
      public static final int tv_today = 0x7f0b006b;
      public static final int txt_hint_keyword = 0x7f0b018d;
      public static final int typein = 0x7f0b00c6;
      public static final int update_btn = 0x7f0b02ad;
      public static final int update_cancel = 0x7f0b02d9;
      public static final int update_confirm = 0x7f0b02ba;
      public static final int update_confirm_cancel = 0x7f0b02bc;
      public static final int update_confirm_ok = 0x7f0b02bb;
      public static final int update_content = 0x7f0b02ac;
      public static final int update_version = 0x7f0b02da;
      public static final int useetv_account = 0x7f0b0144;
      public static final int useetv_forget_password_url = 0x7f0b00af;
      public static final int useetv_register_url = 0x7f0b00ae;
      public static final int useetv_sends_sms_to_register_account = 0x7f0b01f3;
      public static final int user_service_agreement = 0x7f0b02b7;
      public static final int user_subscription_msg = 0x7f0b0143;
      public static final int valid = 0x7f0b007b;
      /**
       * A name ending in _1 does not mean further numbered entries exist. Only the fields declared
       * here can be referenced.
       */
      public static final int validate_phonenum_sm_info_1 = 0x7f0b02b8;
      public static final int validatecode_error = 0x7f0b02a5;
      public static final int video = 0x7f0b011b;
      public static final int video_detail_popup_download = 0x7f0b0019;
      public static final int video_detail_popup_download_hd = 0x7f0b001a;
      public static final int video_detail_popup_download_sd = 0x7f0b001c;
      public static final int video_detail_popup_download_sdh = 0x7f0b001b;
      public static final int video_detail_popup_watch = 0x7f0b001d;
      public static final int video_detail_popup_watch_note1 = 0x7f0b001e;
      public static final int video_detail_popup_watch_note2 = 0x7f0b001f;
      public static final int video_detail_tab_detail = 0x7f0b000e;
      public static final int video_detail_tab_recommendation = 0x7f0b000f;
      public static final int video_detail_title_copyright = 0x7f0b0278;
      public static final int video_detail_title_director = 0x7f0b0014;
      public static final int video_detail_title_duration = 0x7f0b0012;
      public static final int video_detail_title_genre = 0x7f0b0010;
      public static final int video_detail_title_min = 0x7f0b0013;
      public static final int video_detail_title_price = 0x7f0b0017;
      public static final int video_detail_title_rating = 0x7f0b0011;
      public static final int video_detail_title_starlevel = 0x7f0b0018;
      public static final int video_detail_title_stars = 0x7f0b0016;
      public static final int video_detail_title_writers = 0x7f0b0015;
      public static final int video_filter_all = 0x7f0b000d;
      public static final int video_is_not_exist = 0x7f0b01bb;
      public static final int views = 0x7f0b020b;
      public static final int vip_des = 0x7f0b007e;
      public static final int vip_des_note = 0x7f0b007f;
      public static final int vip_des_other = 0x7f0b0080;
      public static final int vip_equity = 0x7f0b008c;
      public static final int vip_product_date = 0x7f0b0081;
      public static final int vod_detail_is_null = 0x7f0b002d;
      public static final int vod_order_hint = 0x7f0b0298;
      public static final int vod_order_hint_above_bar = 0x7f0b029a;
      public static final int vouchercode_failed = 0x7f0b00ab;
      public static final int vouchercode_price_not_mathed = 0x7f0b00aa;
      public static final int vouchercode_valid = 0x7f0b00a9;
      public static final int waiting = 0x7f0b0214;
      public static final int waiting_for_download = 0x7f0b0229;
      public static final int warn_qrcode_notexpected = 0x7f0b00ed;
      public static final int watch_full_screen_now_watching = 0x7f0b019c;
      public static final int watched = 0x7f0b0205;
      public static final int watching = 0x7f0b00ac;
      public static final int will_play_local_video = 0x7f0b01cd;
      public static final int wonderful = 0x7f0b0119;
      public static final int wrong_store_path = 0x7f0b0047;
      public static final int yesterday = 0x7f0b02c4;
      public static final int you_have_logged_out = 0x7f0b01ae;
      public static final int youtube = 0x7f0b011a;
      public static final int youtube_detail_date = 0x7f0b012b;
      public static final int youtube_detail_duration = 0x7f0b012c;
      public static final int youtube_detail_owner = 0x7f0b012a;
      public static final int youtube_detail_viewing_times = 0x7f0b012d;
      public static final int youtube_featured = 0x7f0b0125;
      public static final int youtube_fragment_music = 0x7f0b019e;
      public static final int youtube_fragment_news = 0x7f0b019d;
      public static final int youtube_fragment_sport = 0x7f0b019f;
      public static final int youtube_movies = 0x7f0b0127;
      public static final int youtube_new = 0x7f0b0126;
      public static final int youtube_search_hint = 0x7f0b0129;
      /**
       * Every field in this class shares the type byte 0x0b. If a value with a different middle byte
       * were mixed in, it would refer to another resource type, even though it is still an int.
       */
      public static final int youtube_sports = 0x7f0b0128;
    }
}
