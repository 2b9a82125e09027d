package com.tonicartos.stickygridheaders;

/** Auto-generated resource class. Do not modify. */
public final class R {
	/** Auto-generated resource subclasses. Do not modify. */
	public static final class anim {
		public static final int animation_in = 0x7f040000;
		public static final int animation_out = 0x7f040001;
		public static final int menu_bottombar_in = 0x7f040002;
		public static final int menu_bottombar_out = 0x7f040003;
		public static final int pophidden_anim_bottom_up = 0x7f040004;
		public static final int pophidden_anim_top_down = 0x7f040005;
		public static final int popshow_anim_bottom_up = 0x7f040006;
		public static final int popshow_anim_top_down = 0x7f040007;
		public static final int rotate_loading_view = 0x7f040008;
		public static final int sat_item_anim_click = 0x7f040009;
		public static final int sat_item_anticipate_interpolator = 0x7f04000a;
		public static final int sat_item_click_interpolator = 0x7f04000b;
		public static final int sat_item_in_rotate_interpolator = 0x7f04000c;
		public static final int sat_item_out_rotate_interpolator = 0x7f04000d;
		public static final int sat_item_overshoot_interpolator = 0x7f04000e;
		public static final int slide_in_bottom = 0x7f04000f;
		public static final int slide_out_bottom = 0x7f040010;
		public static final int zoom_out_animation = 0x7f040011;
	}

	public static final class array {
		public static final int side_Menus_bak = 0x7f0e0000;
		public static final int side_Menus = 0x7f0e0001;
		public static final int side_Menus_noshare_setting = 0x7f0e0002;
		public static final int side_Menus_nofaq_setting = 0x7f0e0003;
		public static final int tabs_Title = 0x7f0e0004;
		public static final int tabs_Title_bak = 0x7f0e0005;
		public static final int tabs_Title_js = 0x7f0e0006;
		public static final int side_Menus_js = 0x7f0e0007;
		public static final int side_Menus_js_no_order = 0x7f0e0008;
	}

	public static final class attr {
		/**
		 * a flag indicate view centered
		 */
		public static final int centered = 0x7f010007;
		/**
		 * selected area fill color
		 */
		public static final int selectedColor = 0x7f010008;
		public static final int strokeWidth = 0x7f010009;
		/**
		 * non-selected area fill color
		 */
		public static final int unselectedColor = 0x7f01000a;
		/**
		 * circle background color
		 */
		public static final int fillColor = 0x7f01000b;
		/**
		 * circle default color
		 */
		public static final int pageColor = 0x7f01000c;
		/**
		 * circle radius
		 */
		public static final int radius = 0x7f01000d;
		/**
		 * snap mode
		 */
		public static final int snap = 0x7f01000e;
		/**
		 * stroke color
		 */
		public static final int strokeColor = 0x7f01000f;
		/**
		 * line width in pixels
		 */
		public static final int lineWidth = 0x7f010010;
		public static final int gapWidth = 0x7f010011;
		/**
		 * the padding in pixels to left and right
		 */
		public static final int clipPadding = 0x7f010012;
		/**
		 * footer background color
		 */
		public static final int footerColor = 0x7f010013;
		/**
		 * footer line height in pixels
		 */
		public static final int footerLineHeight = 0x7f010014;
		/**
		 * footer indicator height in pixels
		 */
		public static final int footerIndicatorHeight = 0x7f010016;
		/**
		 * text is bold when selected? <br> must be boolean value
		 */
		public static final int selectedBold = 0x7f01001a;
		/**
		 * footer padding
		 */
		public static final int footerPadding = 0x7f010018;
		/**
		 * default line position
		 */
		public static final int linePosition = 0x7f010019;
		/**
		 * footer indicator style determines whether the indicator will span the entire footer or not when selected
		 */
		public static final int footerIndicatorStyle = 0x7f010015;
		/**
		 * padding between line and footer in pixels
		 */
		public static final int footerIndicatorUnderlinePadding = 0x7f010017;
		public static final int titlePadding = 0x7f01001b;
		public static final int topPadding = 0x7f01001c;
		/**
		 * should line fade when not needed?
		 */
		public static final int fades = 0x7f01001d;
		/**
		 * delay before line fades in milliseconds
		 */
		public static final int fadeDelay = 0x7f01001e;
		/**
		 * fade time in milliseconds
		 */
		public static final int fadeLength = 0x7f01001f;
		/**
		 * scroll mode
		 */
		public static final int scrollmode = 0x7f010020;
		public static final int scrolldirection = 0x7f010021;
		/**
		 * auto close when expanded and click on a item
		 */
		public static final int closeOnClick = 0x7f010023;
		/**
		 * the time for animate expanding or closing in milliseconds
		 */
		public static final int expandDuration = 0x7f010022;
		/**
		 * satellite button distance
		 */
		public static final int satelliteDistance = 0x7f010025;
		/**
		 * total spacing degree
		 */
		public static final int totalSpacingDegree = 0x7f010024;
		/**
		 * expand icon offset
		 */
		public static final int expandButtonOffset = 0x7f010026;
		/**
		 * offset for sub actions
		 */
		public static final int buttonOffset = 0x7f010027;
		/**
		 * sub button icon tinting color
		 */
		public static final int tintColor = 0x7f010028;
		/**
		 * outer stroke width in pixels
		 */
		public static final int outerStrokeWidth = 0x7f010029;
		public static final int shadowSpace = 0x7f01002a;
		public static final int border_thickness = 0x7f01002b;
		public static final int border_inside_color = 0x7f01002c;
		public static final int border_outside_color = 0x7f01002d;
		public static final int hlv_listViewStyle = 0x7f01002e;
		public static final int hlv_absHListViewStyle = 0x7f01002f;
		public static final int hlv_listPreferredItemWidth = 0x7f010030;
		public static final int hlv_expandableListViewStyle = 0x7f010031;
		public static final int hlv_dividerWidth = 0x7f010032;
		public static final int hlv_headerDividersEnabled = 0x7f010033;
		public static final int hlv_footerDividersEnabled = 0x7f010034;
		public static final int hlv_overScrollHeader = 0x7f010035;
		public static final int hlv_overScrollFooter = 0x7f010036;
		public static final int hlv_measureWithChild = 0x7f010037;
		public static final int hlv_stackFromRight = 0x7f010038;
		public static final int hlv_transcriptMode = 0x7f010039;
		public static final int hlv_indicatorGravity = 0x7f01003a;
		public static final int hlv_childIndicatorGravity = 0x7f01003b;
		public static final int hlv_childDivider = 0x7f01003c;
		public static final int hlv_groupIndicator = 0x7f01003d;
		public static final int hlv_childIndicator = 0x7f01003e;
		public static final int hlv_indicatorPaddingLeft = 0x7f01003f;
		public static final int hlv_indicatorPaddingTop = 0x7f010040;
		public static final int hlv_childIndicatorPaddingLeft = 0x7f010041;
		public static final int hlv_childIndicatorPaddingTop = 0x7f010042;
		public static final int shadowDrawable = 0x7f010043;
		public static final int shadowWidth = 0x7f010044;
		public static final int openOnTapEnabled = 0x7f010046;
		public static final int closeOnTapEnabled = 0x7f010045;
		public static final int offsetWidth = 0x7f010047;
		public static final int stickTo = 0x7f010048;
		public static final int gifSource = 0x7f010049;
		public static final int isOpaque = 0x7f01004a;
		public static final int freezesAnimation = 0x7f01004b;
		public static final int gravity = 0x7f010000;
		/** Title indicator style. */
		public static final int vpiTitlePageIndicatorStyle = 0x7f010004;
		/** Circle indicator style. */
		public static final int vpiCirclePageIndicatorStyle = 0x7f010001;
		/** Icon indicator style. */
		public static final int vpiIconPageIndicatorStyle = 0x7f010002;
		/** Line indicator style. */
		public static final int vpiLinePageIndicatorStyle = 0x7f010003;
		/** Underline indicator style. */
		public static final int vpiUnderlinePageIndicatorStyle = 0x7f010006;
		/** Tab page indicator style. */
		public static final int vpiTabPageIndicatorStyle = 0x7f010005;
	}

	public static final class bool {
		public static final int default_circle_indicator_centered = 0x7f0c0000;
		public static final int default_circle_indicator_snap = 0x7f0c0001;
		public static final int default_line_indicator_centered = 0x7f0c0002;
		public static final int default_title_indicator_selected_bold = 0x7f0c0003;
		public static final int default_underline_indicator_fades = 0x7f0c0004;
	}

	public static final class color {
		/**
		 * 换台界面背景
		 */
		public static final int channel_text_background = 0x7f080069;
		/**
		 * 换台界面 频道名称字体颜色
		 */
		public static final int channel_text = 0x7f080068;
		/**
		 * 换台界面 GridView 分割线以及tab高亮颜色
		 */
		public static final int channel_gridview_background = 0x7f08006a;
		/**
		 * 较深的灰色
		 */
		public static final int common_grey_line = 0x7f08006b;
		/**
		 * 双屏正在播放界面 结束时间浮层字体颜色
		 */
		public static final int order_out_time_color = 0x7f08006e;
		/**
		 * 双屏正在播放界面 结束时间浮层背景颜色
		 */
		public static final int order_out_time_bg = 0x7f08006f;
		/**
		 * 双屏计时界面 播剧时间 下架 预约 button字体红色渲染
		 */
		public static final int order_text_color = 0x7f080070;
		/**
		 * 日期字体 颜色
		 */
		public static final int order_date_color = 0x7f08006d;
		/**
		 * 节目排期列表按钮
		 */
		public static final int series_episode_color = 0x7f080071;
		/**
		 * 时移下载列表颜色
		 */
		public static final int update_color = 0x7f080072;
		/**
		 * 一点通按钮红色选中
		 */
		public static final int red_seleted = 0x7f080073;
		/**
		 * 一点通按钮红色未选中
		 */
		public static final int red_pressed = 0x7f080074;
		/**
		 * For video clear button selector
		 */
		public static final int video_clear_text_selector = 0x7f080075;
		public static final int bg_grey = 0x7f080019;
		public static final int download_light_grey2 = 0x7f08003d;
		public static final int download_light_grey = 0x7f08003c;
		public static final int download_dark_grey = 0x7f08003b;
		/**
		 * 悬浮条相关样式
		 */
		public static final int pickerview_bg_topbar = 0x7f080002;
		public static final int pickerview_timebtn_pre = 0x7f080001;
		public static final int pickerview_timebtn_nor = 0x7f080000;
		public static final int pickerview_topbar_title = 0x7f080003;
		public static final int bgColor_overlay = 0x7f080004;
		public static final int vpi__background_holo_dark = 0x7f080005;
		public static final int vpi__background_holo_light = 0x7f080006;
		public static final int vpi__bright_foreground_holo_dark = 0x7f080007;
		public static final int vpi__bright_foreground_holo_light = 0x7f080008;
		public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f080009;
		public static final int vpi__bright_foreground_disabled_holo_light = 0x7f08000a;
		public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f08000b;
		public static final int vpi__bright_foreground_inverse_holo_light = 0x7f08000c;
		public static final int vpi__dark_theme = 0x7f080076;
		public static final int vpi__light_theme = 0x7f080077;
		public static final int default_title_indicator_text_color = 0x7f080014;
		/**
		 * 下拉刷新文字的颜色
		 */
		public static final int pull_refresh_txt_color = 0x7f080023;
		public static final int pull_refresh_txt_small_color = 0x7f080024;
		public static final int video_popup_filter_txt_grey = 0x7f080025;
		public static final int pay_free_yellow = 0x7f080026;
		public static final int edittext_hint = 0x7f080027;
		public static final int pay_timeout_confirm = 0x7f080028;
		public static final int pay_timeout_cancle = 0x7f080029;
		public static final int order_result_unclick = 0x7f08002a;
		public static final int order_result_click = 0x7f08002b;
		public static final int menu_title = 0x7f08002c;
		public static final int orange = 0x7f08002d;
		public static final int dark = 0x7f08002e;
		public static final int WHITE = 0x7f08002f;
		/**
		 * 蓝色
		 */
		public static final int blue = 0x7f080031;
		public static final int red = 0x7f080030;
		public static final int switch_bg_green = 0x7f080032;
		public static final int azure = 0x7f080033;
		/**
		 * 灰色
		 */
		public static final int grey = 0x7f080034;
		public static final int urllink = 0x7f080035;
		public static final int vod_navigator_text = 0x7f080036;
		public static final int ordered_play_progress = 0x7f080037;
		public static final int vod_navigator_text_selected = 0x7f080038;
		public static final int page_title_color = 0x7f08003a;
		public static final int more_common_contentname = 0x7f080039;
		public static final int youtube_light_grey = 0x7f08003f;
		public static final int youtube_dark_grey = 0x7f08003e;
		public static final int vod_navigation_genre_text = 0x7f080040;
		public static final int search_list_item_text = 0x7f080041;
		public static final int stbmgr_popup_orange = 0x7f080022;
		public static final int video_detail_text_light = 0x7f080021;
		public static final int video_detail_text_dark = 0x7f080020;
		public static final int text_blue = 0x7f08001f;
		public static final int text_red = 0x7f08001e;
		public static final int line_grey = 0x7f08001d;
		public static final int text_grey = 0x7f08001a;
		public static final int text_grey1 = 0x7f08001b;
		public static final int text_grey2 = 0x7f08001c;
		public static final int transparent = 0x7f080018;
		public static final int white = 0x7f080016;
		public static final int black = 0x7f080017;
		public static final int default_circle_indicator_fill_color = 0x7f08000d;
		public static final int default_circle_indicator_page_color = 0x7f08000e;
		public static final int default_circle_indicator_stroke_color = 0x7f08000f;
		public static final int default_line_indicator_selected_color = 0x7f080010;
		public static final int default_line_indicator_unselected_color = 0x7f080011;
		public static final int default_title_indicator_footer_color = 0x7f080012;
		public static final int default_title_indicator_selected_color = 0x7f080013;
		public static final int default_underline_indicator_selected_color = 0x7f080015;
		/**
		 * 选台按键选中的stb的半透明背景颜色
		 */
		public static final int select_stb = 0x7f080065;
		public static final int text_color_dark_grey = 0x7f080064;
		public static final int tab_word_color = 0x7f080066;
		public static final int tab_back_color = 0x7f080067;
		public static final int possible_result_points = 0x7f080063;
		public static final int result_view = 0x7f080061;
		public static final int viewfinder_mask = 0x7f080062;
		public static final int backgroud_dark_grey2 = 0x7f080044;
		public static final int backgroud_dark_grey = 0x7f080043;
		public static final int background_grey = 0x7f080042;
		public static final int text_grey_new1 = 0x7f080045;
		public static final int text_grey_new2 = 0x7f080046;
		public static final int text_grey_new3 = 0x7f080047;
		public static final int text_grey_new4 = 0x7f080048;
		public static final int text_grey_new5 = 0x7f080049;
		public static final int text_grey_new6 = 0x7f08004a;
		public static final int text_red_new = 0x7f08004b;
		public static final int text_red_new2 = 0x7f08004c;
		public static final int text_red_new3 = 0x7f08004d;
		public static final int text_red_new4 = 0x7f08004e;
		public static final int divider_line_grey = 0x7f08004f;
		public static final int divider_line_grey_new = 0x7f080050;
		public static final int tv_watch_bg_grey = 0x7f080051;
		public static final int tv_program_nowplaying = 0x7f080052;
		public static final int stb_editer_bg_grey = 0x7f080054;
		public static final int stb_edit_line_grey = 0x7f080053;
		/**
		 * 我的 title
		 */
		public static final int setting_title_grey = 0x7f080055;
		/**
		 * 我的 text
		 */
		public static final int setting_text_grey = 0x7f080056;
		public static final int progress_bar_bg = 0x7f080057;
		public static final int progress_bar_pro = 0x7f080058;
		/**
		 * 主侧拉栏背景色
		 */
		public static final int menubg = 0x7f080059;
		/**
		 * 侧拉栏菜单字体颜色
		 */
		public static final int menutextcolor = 0x7f08005a;
		public static final int menulinecolor = 0x7f08005b;
		public static final int menulinecolorex = 0x7f08005c;
		public static final int menuheadlinecolorex = 0x7f08005d;
		public static final int itemcolor = 0x7f08005e;
		/**
		 * 侧拉栏菜单选中背景颜色
		 */
		public static final int itemselectbg = 0x7f080060;
		/**
		 * 侧拉栏菜单选中字体颜色
		 */
		public static final int itemselectcolor = 0x7f08005f;
		public static final int video_text_color = 0x7f08006c;
	}

	public static final class dimen {
		/** Default screen margins. */
		public static final int activity_horizontal_margin = 0x7f09001d;
		public static final int activity_vertical_margin = 0x7f09001e;
		public static final int layer_width = 0x7f090020;
		/**
		 * 动画偏移
		 */
		public static final int offset_width = 0x7f090021;
		/**
		 * tab高度
		 */
		public static final int item_height = 0x7f090023;
		public static final int common_title_bar_textsize = 0x7f090022;
		public static final int pickerview_topbar_height = 0x7f090000;
		public static final int pickerview_topbar_paddingleft = 0x7f090001;
		public static final int pickerview_topbar_paddingright = 0x7f090002;
		public static final int pickerview_topbar_btn_textsize = 0x7f090003;
		public static final int pickerview_topbar_title_textsize = 0x7f090004;
		public static final int default_circle_indicator_radius = 0x7f090005;
		public static final int default_circle_indicator_stroke_width = 0x7f090006;
		public static final int default_line_indicator_line_width = 0x7f090007;
		public static final int default_line_indicator_gap_width = 0x7f090008;
		public static final int default_line_indicator_stroke_width = 0x7f090009;
		public static final int default_title_indicator_clip_padding = 0x7f09000a;
		public static final int default_title_indicator_footer_line_height = 0x7f09000b;
		public static final int default_title_indicator_footer_indicator_height = 0x7f09000c;
		public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f09000d;
		public static final int default_title_indicator_footer_padding = 0x7f09000e;
		public static final int default_title_indicator_text_size = 0x7f09000f;
		public static final int default_title_indicator_title_padding = 0x7f090010;
		public static final int default_title_indicator_top_padding = 0x7f090011;
		/**
		 * 直播tv textsize
		 */
		public static final int live_tv_channel_listitem_textsize = 0x7f090013;
		/**
		 * 直播 前两级列表文字的大小
		 */
		public static final int live_tv_prolistitem_text = 0x7f090012;
		public static final int live_tv_pro_detail_textsize1 = 0x7f090014;
		public static final int live_tv_pro_detail_textsize2 = 0x7f090015;
		public static final int live_tv_pro_detail_textsize3 = 0x7f090016;
		/** 行间距 */
		public static final int live_tv_pro_detail_textline_spacing = 0x7f090017;
		public static final int video_detail_info_height = 0x7f090018;
		public static final int video_detail_info_textsize = 0x7f090019;
		public static final int video_detail_popup_height = 0x7f09001a;
		public static final int video_detail_popup_textsize = 0x7f09001b;
		/**
		 * 内页边框高度
		 */
		public static final int shadow_width = 0x7f09001f;
		public static final int delete_action_len = 0x7f09002d;
		public static final int pull_to_refresh_trigger_size = 0x7f09001c;
		/**
		 * 分类播放的 section height
		 */
		public static final int section_div_height = 0x7f090024;
		/**
		 * 分类界面的header高度
		 */
		public static final int video_detail_header_height = 0x7f090025;
		/**
		 * 退出菜单宽度
		 */
		public static final int video_detail_header_exit_width = 0x7f090026;
		/**
		 * 内容详情帧高度
		 */
		public static final int video_detail_video_frame_height = 0x7f090027;
		/**
		 * 内页TAB高度
		 */
		public static final int video_detail_video_tab_height = 0x7f090028;
		/**
		 * 内页播放的 bottom(分享，退款。播放等)高度
		 */
		public static final int video_detail_video_info_bottombar_height = 0x7f090029;
		/**
		 * 内页播放推荐的网格视图中间线
		 */
		public static final int video_detail_rec_grid_spacing = 0x7f09002a;
		public static final int video_detail_rec_grid_item_height = 0x7f09002b;
		public static final int video_detail_rec_grid_item_width = 0x7f09002c;
	}

	public static final class integer {
		/** Default duration in ms for animations. */
		public static final int animation_default_duration = 0x7f0a0000;
		public static final int default_circle_indicator_orientation = 0x7f0a0001;
		public static final int default_title_indicator_footer_indicator_style = 0x7f0a0002;
		public static final int default_title_indicator_line_position = 0x7f0a0003;
		public static final int default_underline_indicator_fade_delay = 0x7f0a0004;
		public static final int default_underline_indicator_fade_length = 0x7f0a0005;
	}

    /**
     * Maps each drawable resource name to its integer resource ID. Every field is a static final int
     * set from a literal, so it is a compile-time constant and javac copies the number into any class
     * that reads it. Editing a value here does not change callers that were already compiled, so this
     * class and its users must be rebuilt together.
     */
    public static final class drawable {
        /**
         * Each ID packs three fields: the top byte is the package (0x7f), the next byte is the
         * resource type (0x02, shared by every field in this class), and the low 16 bits are the entry
         * index. For example, 0x7f020000 is package 0x7f, type 0x02, entry 0.
         */
        public static final int about_icon_focus = 0x7f020000;
        public static final int about_icon_unfocus = 0x7f020001;
        public static final int aboutus_icon_unfocus = 0x7f020002;
        public static final int account_btn_bg = 0x7f020003;
        public static final int account_btn_disable = 0x7f020004;
        public static final int account_btn_logout_normal = 0x7f020005;
        public static final int account_btn_logout_press = 0x7f020006;
        public static final int account_btn_normal = 0x7f020007;
        public static final int account_input_password = 0x7f020008;
        public static final int account_input_username = 0x7f020009;
        /**
         * Worked example: the low 16 bits of 0x7f02000a are 0x000a, which is 10. Indices start at 0,
         * so this is the eleventh entry in the run.
         */
        public static final int account_logo = 0x7f02000a;
        public static final int account_logout_btn_bg = 0x7f02000b;
        public static final int account_subscription_txt_style = 0x7f02000c;
        public static final int account_switch_off = 0x7f02000d;
        public static final int account_switch_on = 0x7f02000e;
        public static final int activity_center = 0x7f02000f;
        public static final int arrow = 0x7f020010;
        public static final int arrow_down = 0x7f020011;
        public static final int arrow_up = 0x7f020012;
        public static final int back_btn_style = 0x7f020013;
        public static final int bg_all = 0x7f020014;
        public static final int bg_repeat_header_title = 0x7f020015;
        /**
         * This entry breaks the name-ordered numbering. Its index is 0x0307 (775), above
         * whitecoloumn's 0x0302 (770), even though it sorts near the top by name. Read IDs from the
         * field values, never from a field's position in this list.
         */
        public static final int black = 0x7f020307;
        public static final int bottom_btn_download_style = 0x7f020016;
        public static final int bottom_btn_rating_style = 0x7f020017;
        public static final int bottom_btn_trailer_style = 0x7f020018;
        public static final int bright_mute = 0x7f020019;
        public static final int btn_1_normal = 0x7f02001a;
        public static final int btn_1_press = 0x7f02001b;
        public static final int btn_2_normal = 0x7f02001c;
        public static final int btn_2_press = 0x7f02001d;
        public static final int btn_3_normal = 0x7f02001e;
        public static final int btn_3_press = 0x7f02001f;
        public static final int btn_back_normal = 0x7f020020;
        public static final int btn_back_pressed = 0x7f020021;
        public static final int btn_back_style = 0x7f020022;
        public static final int btn_backspase_normal = 0x7f020023;
        public static final int btn_backspase_press = 0x7f020024;
        public static final int btn_bg_style = 0x7f020025;
        public static final int btn_corner_normal = 0x7f020026;
        public static final int btn_corner_pressed = 0x7f020027;
        public static final int btn_corner_style = 0x7f020028;
        public static final int btn_down = 0x7f020029;
        public static final int btn_left = 0x7f02002a;
        public static final int btn_locked_sensor = 0x7f02002b;
        public static final int btn_login_bg = 0x7f02002c;
        public static final int btn_message_login_bg = 0x7f02002d;
        public static final int btn_num_0_normal = 0x7f02002e;
        public static final int btn_num_0_press = 0x7f02002f;
        public static final int btn_num_1_normal = 0x7f020030;
        public static final int btn_num_1_press = 0x7f020031;
        public static final int btn_num_2_normal = 0x7f020032;
        public static final int btn_num_2_press = 0x7f020033;
        public static final int btn_num_3_normal = 0x7f020034;
        public static final int btn_num_3_press = 0x7f020035;
        public static final int btn_num_4_normal = 0x7f020036;
        public static final int btn_num_4_press = 0x7f020037;
        public static final int btn_num_5_normal = 0x7f020038;
        public static final int btn_num_5_press = 0x7f020039;
        public static final int btn_num_6_normal = 0x7f02003a;
        public static final int btn_num_6_press = 0x7f02003b;
        public static final int btn_num_7_normal = 0x7f02003c;
        public static final int btn_num_7_press = 0x7f02003d;
        public static final int btn_num_8_normal = 0x7f02003e;
        public static final int btn_num_8_press = 0x7f02003f;
        public static final int btn_num_9_normal = 0x7f020040;
        public static final int btn_num_9_press = 0x7f020041;
        public static final int btn_num_down_normal = 0x7f020042;
        public static final int btn_num_press_bg = 0x7f020043;
        public static final int btn_num_up_normal = 0x7f020044;
        public static final int btn_off = 0x7f020045;
        public static final int btn_ok_normal = 0x7f020046;
        public static final int btn_ok_press = 0x7f020047;
        public static final int btn_on = 0x7f020048;
        public static final int btn_order_click = 0x7f020049;
        public static final int btn_order_disable = 0x7f02004a;
        public static final int btn_order_normal = 0x7f02004b;
        public static final int btn_press = 0x7f02004c;
        public static final int btn_right = 0x7f02004d;
        public static final int btn_search_bg = 0x7f02004e;
        public static final int btn_search_normal = 0x7f02004f;
        public static final int btn_search_press = 0x7f020050;
        public static final int btn_second_level_label_color_style = 0x7f020051;
        public static final int btn_submit_normal = 0x7f020052;
        public static final int btn_submit_normal_blank = 0x7f020053;
        public static final int btn_submit_normal_e = 0x7f020054;
        public static final int btn_submit_press = 0x7f020055;
        public static final int btn_submit_press_blank = 0x7f020056;
        public static final int btn_submit_press_e = 0x7f020057;
        public static final int btn_text_color_style = 0x7f020058;
        public static final int btn_text_style = 0x7f020059;
        public static final int btn_unlocked_sensor = 0x7f02005a;
        public static final int btn_up = 0x7f02005b;
        public static final int btn_updown_point = 0x7f02005c;
        public static final int btn_vdown_normal = 0x7f02005d;
        public static final int btn_vdown_press = 0x7f02005e;
        public static final int btn_vup_normal = 0x7f02005f;
        public static final int btn_vup_press = 0x7f020060;
        public static final int btnbg_click = 0x7f020061;
        public static final int btnbg_disable = 0x7f020062;
        public static final int btnbg_login_click = 0x7f020063;
        public static final int btnbg_login_normal = 0x7f020064;
        public static final int btnbg_msg_click = 0x7f020065;
        public static final int btnbg_msg_normal = 0x7f020066;
        public static final int btnbg_normal = 0x7f020067;
        public static final int button_black = 0x7f020068;
        public static final int button_bottom_left = 0x7f020069;
        public static final int button_bottom_right = 0x7f02006a;
        public static final int button_bottom_right_red = 0x7f02006b;
        public static final int button_dark = 0x7f02006c;
        public static final int button_dark_hover = 0x7f02006d;
        public static final int button_edit = 0x7f02006e;
        public static final int button_green = 0x7f02006f;
        public static final int button_green_hover = 0x7f020070;
        public static final int button_grey = 0x7f020071;
        public static final int button_red = 0x7f020072;
        /**
         * The trailing underscore makes this a separate name with its own ID, distinct from
         * button_red. Trimming it would clash with the existing field.
         */
        public static final int button_red_ = 0x7f020073;
        public static final int button_red_bg = 0x7f020074;
        public static final int button_red_hover = 0x7f020075;
        public static final int button_setting = 0x7f020076;
        public static final int button_side_menu_logo = 0x7f020077;
        public static final int button_white_redline_style = 0x7f020078;
        public static final int cancel_order_btn = 0x7f020079;
        public static final int capture = 0x7f02007a;
        public static final int channel_gridview_item_background = 0x7f02007b;
        public static final int channel_play_bg = 0x7f02007c;
        /**
         * This is a separate entry from checkbox below, with its own index (0x7d against 0x7e).
         * Merging the two names would leave one ID with no field.
         */
        public static final int chechbox = 0x7f02007d;
        public static final int checkbox = 0x7f02007e;
        public static final int checkbox_is_checked = 0x7f02007f;
        public static final int checkbox_is_unchecked = 0x7f020080;
        public static final int checkbox_selected = 0x7f020081;
        public static final int checkbox_selectors = 0x7f020082;
        public static final int common_all_bg = 0x7f020083;
        public static final int common_default_poster = 0x7f020084;
        public static final int common_dlg_fullbtn_selector = 0x7f020085;
        public static final int common_dlg_leftbtn_selector = 0x7f020086;
        public static final int common_dlg_rightbtn_selector = 0x7f020087;
        public static final int common_titlebar_bg = 0x7f020088;
        public static final int confirm_dialog_button_style = 0x7f020089;
        public static final int confirm_dialog_left_button_style = 0x7f02008a;
        public static final int confirm_dialog_right_button_style = 0x7f02008b;
        public static final int confirm_dialog_singlebutton_style = 0x7f02008c;
        public static final int content_bg = 0x7f02008d;
        public static final int copyright_icon_one = 0x7f02008e;
        public static final int copyright_icon_phone = 0x7f02008f;
        public static final int copyright_icon_tv = 0x7f020090;
        public static final int copyright_icon_two = 0x7f020091;
        public static final int default_poster_thumb = 0x7f020092;
        public static final int default_tv_logo = 0x7f020093;
        public static final int default_video = 0x7f020094;
        public static final int default_video_thumb = 0x7f020095;
        public static final int delete_btn_style = 0x7f020096;
        public static final int delete_icon = 0x7f020097;
        public static final int delete_icon_hover = 0x7f020098;
        public static final int detail_action_trailer = 0x7f020099;
        public static final int detail_btn_normal = 0x7f02009a;
        public static final int detail_btn_press = 0x7f02009b;
        public static final int detail_btn_style = 0x7f02009c;
        public static final int detail_down_normal = 0x7f02009d;
        public static final int detail_more_normal = 0x7f02009e;
        public static final int detail_more_press = 0x7f02009f;
        public static final int detail_more_show_normal = 0x7f0200a0;
        public static final int detail_more_show_press = 0x7f0200a1;
        public static final int detail_more_show_style = 0x7f0200a2;
        public static final int detail_more_style = 0x7f0200a3;
        public static final int detail_movie_play_default = 0x7f0200a4;
        public static final int detail_pause = 0x7f0200a5;
        public static final int detail_play = 0x7f0200a6;
        public static final int detail_popup_download_hd = 0x7f0200a7;
        public static final int detail_popup_download_sd = 0x7f0200a8;
        public static final int detail_popup_facebook = 0x7f0200a9;
        public static final int detail_popup_star_color = 0x7f0200aa;
        public static final int detail_popup_star_color_small = 0x7f0200ab;
        public static final int detail_popup_star_grey = 0x7f0200ac;
        public static final int detail_popup_star_normal_small = 0x7f0200ad;
        public static final int detail_popup_twitter = 0x7f0200ae;
        public static final int detail_popup_wechat = 0x7f0200af;
        public static final int detail_popup_wechat_session = 0x7f0200b0;
        public static final int detail_star = 0x7f0200b1;
        public static final int detail_star_popup_bg = 0x7f0200b2;
        public static final int detail_star_trans = 0x7f0200b3;
        public static final int detail_title_bg = 0x7f0200b4;
        public static final int detail_up_normal = 0x7f0200b5;
        public static final int discover_icon_cinema = 0x7f0200b6;
        public static final int discover_icon_game = 0x7f0200b7;
        public static final int discover_icon_homecloud = 0x7f0200b8;
        public static final int discover_icon_hot_channel = 0x7f0200b9;
        public static final int discover_icon_hotlight = 0x7f0200ba;
        public static final int discover_icon_read = 0x7f0200bb;
        public static final int discover_icon_ring = 0x7f0200bc;
        public static final int discover_icon_service = 0x7f0200bd;
        public static final int discover_icon_smarthome = 0x7f0200be;
        public static final int discover_icon_sms = 0x7f0200bf;
        public static final int discover_icon_special = 0x7f0200c0;
        public static final int discover_icon_special_channel = 0x7f0200c1;
        public static final int discover_icon_sunshine = 0x7f0200c2;
        public static final int discover_icon_zone = 0x7f0200c3;
        public static final int discover_tab_icon_focus = 0x7f0200c4;
        public static final int discover_tab_icon_unfocus = 0x7f0200c5;
        public static final int discoverfragment = 0x7f0200c6;
        public static final int discovery_flow_center = 0x7f0200c7;
        public static final int downarrow = 0x7f0200c8;
        public static final int download_check_bg = 0x7f0200c9;
        public static final int download_checkmark = 0x7f0200ca;
        public static final int download_denifition_radiobutton = 0x7f0200cb;
        public static final int download_progressbar = 0x7f0200cc;
        public static final int dx_logo_top_gray = 0x7f0200cd;
        public static final int faq_icon_focus = 0x7f0200ce;
        public static final int faq_icon_unfocus = 0x7f0200cf;
        public static final int guide_home01 = 0x7f0200d0;
        public static final int guide_home02 = 0x7f0200d1;
        public static final int guide_home03 = 0x7f0200d2;
        public static final int guide_point = 0x7f0200d3;
        public static final int guide_point_foc = 0x7f0200d4;
        public static final int guide_remote = 0x7f0200d5;
        public static final int guide_voddetails = 0x7f0200d6;
        public static final int guidebackground_home01_480p = 0x7f0200d7;
        public static final int guidebackground_home02_480p = 0x7f0200d8;
        public static final int guidebackground_home03_480p = 0x7f0200d9;
        public static final int guidebackground_series_480p = 0x7f0200da;
        public static final int guidebackground_stb_480p = 0x7f0200db;
        public static final int guidebackground_voddetil_480p = 0x7f0200dc;
        public static final int help = 0x7f0200dd;
        public static final int hlv_overscroll_edge = 0x7f0200de;
        public static final int hlv_overscroll_glow = 0x7f0200df;
        public static final int home_guid_02 = 0x7f0200e0;
        public static final int home_icon_unfocus = 0x7f0200e1;
        public static final int home_more_arrow_bg = 0x7f0200e2;
        public static final int home_more_arrow_normal = 0x7f0200e3;
        public static final int home_more_arrow_press = 0x7f0200e4;
        public static final int home_new_line = 0x7f0200e5;
        public static final int ic_fullscreen = 0x7f0200e6;
        public static final int ic_launcher = 0x7f0200e7;
        public static final int ic_menu_back = 0x7f0200e8;
        public static final int ic_refresh = 0x7f0200e9;
        public static final int ic_remote_style = 0x7f0200ea;
        public static final int ic_search_style = 0x7f0200eb;
        public static final int icon_edit_normal = 0x7f0200ec;
        public static final int icon_edit_press = 0x7f0200ed;
        public static final int icon_expired = 0x7f0200ee;
        public static final int icon_nodata = 0x7f0200ef;
        public static final int icon_refresh = 0x7f0200f0;
        public static final int icon_selected = 0x7f0200f1;
        public static final int icon_setting_normal = 0x7f0200f2;
        public static final int icon_setting_press = 0x7f0200f3;
        public static final int icon_share_sinablog = 0x7f0200f4;
        public static final int icon_sms_default = 0x7f0200f5;
        public static final int icon_tv_share = 0x7f0200f6;
        public static final int icon_tv_share_click = 0x7f0200f7;
        public static final int icon_unselected = 0x7f0200f8;
        public static final int input = 0x7f0200f9;
        public static final int input_bg = 0x7f0200fa;
        public static final int input_bg_grey = 0x7f0200fb;
        public static final int input_clear_style = 0x7f0200fc;
        public static final int launcher_page_dot_normal = 0x7f0200fd;
        public static final int launcher_page_dot_press = 0x7f0200fe;
        public static final int launcher_page_one_bg = 0x7f0200ff;
        public static final int launcher_page_three_bg = 0x7f020100;
        public static final int launcher_page_three_hint = 0x7f020101;
        public static final int launcher_page_two_bg = 0x7f020102;
        public static final int left_menu_bookmarks_focus = 0x7f020103;
        public static final int left_menu_bookmarks_normal = 0x7f020104;
        public static final int left_menu_mid_line = 0x7f020105;
        public static final int line = 0x7f020106;
        public static final int line_divider = 0x7f020107;
        public static final int listing_header_tile = 0x7f020108;
        public static final int loading_pic = 0x7f020109;
        public static final int login_logo = 0x7f02010a;
        public static final int logo_on_splashscreen = 0x7f02010b;
        public static final int main_title_bg = 0x7f02010c;
        public static final int menu_bg = 0x7f02010d;
        public static final int menu_channel_focus = 0x7f02010e;
        public static final int menu_channel_normal = 0x7f02010f;
        public static final int menu_favorite = 0x7f020110;
        public static final int menu_favorite_focus = 0x7f020111;
        public static final int menu_favorite_normal = 0x7f020112;
        public static final int menu_home_bg = 0x7f020113;
        public static final int menu_home_focus = 0x7f020114;
        public static final int menu_home_normal = 0x7f020115;
        public static final int menu_hot_bg = 0x7f020116;
        public static final int menu_hot_focus = 0x7f020117;
        public static final int menu_hot_normal = 0x7f020118;
        public static final int menu_icon_drive_normal = 0x7f020119;
        public static final int menu_icon_drive_selected = 0x7f02011a;
        public static final int menu_icon_input_normal = 0x7f02011b;
        public static final int menu_icon_input_selected = 0x7f02011c;
        public static final int menu_icon_mouse_normal = 0x7f02011d;
        public static final int menu_icon_mouse_selected = 0x7f02011e;
        public static final int menu_icon_touch_normal = 0x7f02011f;
        public static final int menu_icon_touch_selected = 0x7f020120;
        public static final int menu_logo = 0x7f020121;
        public static final int menu_more_about_bg = 0x7f020122;
        public static final int menu_more_about_focus = 0x7f020123;
        public static final int menu_more_about_normal = 0x7f020124;
        public static final int menu_more_bg = 0x7f020125;
        public static final int menu_more_bookmark_bg = 0x7f020126;
        public static final int menu_more_faq_bg = 0x7f020127;
        public static final int menu_more_faq_focus = 0x7f020128;
        public static final int menu_more_faq_normal = 0x7f020129;
        public static final int menu_more_help_feedback_focus = 0x7f02012a;
        public static final int menu_more_help_feedback_normal = 0x7f02012b;
        public static final int menu_more_home_bg = 0x7f02012c;
        public static final int menu_more_home_focus = 0x7f02012d;
        public static final int menu_more_home_normal = 0x7f02012e;
        public static final int menu_more_my_account_bg = 0x7f02012f;
        public static final int menu_more_my_account_focus = 0x7f020130;
        public static final int menu_more_my_account_normal = 0x7f020131;
        public static final int menu_more_my_download_bg = 0x7f020132;
        public static final int menu_more_my_download_focus = 0x7f020133;
        public static final int menu_more_my_download_normal = 0x7f020134;
        public static final int menu_more_my_fav_bg = 0x7f020135;
        public static final int menu_more_my_fav_focus = 0x7f020136;
        public static final int menu_more_my_fav_normal = 0x7f020137;
        public static final int menu_more_my_feedback_bg = 0x7f020138;
        public static final int menu_more_remote_ctrl_bg = 0x7f020139;
        public static final int menu_more_remote_ctrl_focus = 0x7f02013a;
        public static final int menu_more_remote_ctrl_normal = 0x7f02013b;
        public static final int menu_more_setting_bg = 0x7f02013c;
        public static final int menu_more_setting_focus = 0x7f02013d;
        public static final int menu_more_setting_normal = 0x7f02013e;
        public static final int menu_more_share_bg = 0x7f02013f;
        public static final int menu_more_share_focus = 0x7f020140;
        public static final int menu_more_share_normal = 0x7f020141;
        public static final int menu_more_stb_bg = 0x7f020142;
        public static final int menu_more_stb_focus = 0x7f020143;
        public static final int menu_more_stb_normal = 0x7f020144;
        public static final int menu_more_terms_bg = 0x7f020145;
        public static final int menu_more_terms_focus = 0x7f020146;
        public static final int menu_more_terms_normal = 0x7f020147;
        public static final int menu_movie_bg = 0x7f020148;
        public static final int menu_movie_focus = 0x7f020149;
        public static final int menu_movie_normal = 0x7f02014a;
        public static final int menu_tv_bg = 0x7f02014b;
        public static final int menu_tv_focus = 0x7f02014c;
        public static final int menu_tv_normal = 0x7f02014d;
        public static final int menu_video_bg = 0x7f02014e;
        public static final int menu_video_focus = 0x7f02014f;
        public static final int menu_video_normal = 0x7f020150;
        public static final int message_center = 0x7f020151;
        public static final int message_menu_tip = 0x7f020152;
        public static final int mouse = 0x7f020153;
        public static final int movie_detail_rating_bg = 0x7f020154;
        public static final int movie_detal_share_bg = 0x7f020155;
        public static final int mydownload_unselect = 0x7f020156;
        public static final int myfav_action_delete = 0x7f020157;
        public static final int myfav_selected = 0x7f020158;
        public static final int nav_bar = 0x7f020159;
        public static final int nav_bar_logo = 0x7f02015a;
        public static final int nav_bar_logo_pressed = 0x7f02015b;
        public static final int nav_bar_pressed = 0x7f02015c;
        public static final int nav_line = 0x7f02015d;
        public static final int navigation_line = 0x7f02015e;
        public static final int none_page_roboto = 0x7f02015f;
        public static final int notice_tip_img = 0x7f020160;
        public static final int order_btn_bg_style = 0x7f020161;
        public static final int order_radio_button_selector = 0x7f020162;
        public static final int pay_timeout_cancle_style = 0x7f020163;
        public static final int pay_timeout_confirm_style = 0x7f020164;
        public static final int play_activity_battery_style = 0x7f020165;
        public static final int play_bar_background = 0x7f020166;
        public static final int play_bar_focus = 0x7f020167;
        public static final int play_bar_progress = 0x7f020168;
        public static final int play_battery_progress = 0x7f020169;
        public static final int play_bottom_bg = 0x7f02016a;
        public static final int play_brightness_seekbar_style = 0x7f02016b;
        public static final int play_brightness_thumb = 0x7f02016c;
        public static final int play_continue_btn = 0x7f02016d;
        public static final int play_control_next = 0x7f02016e;
        public static final int play_control_pre = 0x7f02016f;
        public static final int play_control_progressbar = 0x7f020170;
        public static final int play_push_gray = 0x7f020171;
        public static final int play_seekbar_style_red = 0x7f020172;
        public static final int play_top = 0x7f020173;
        public static final int player_bg = 0x7f020174;
        public static final int player_btn_audio = 0x7f020175;
        public static final int player_btn_bg_style = 0x7f020176;
        public static final int player_btn_focus_bg = 0x7f020177;
        public static final int player_btn_pause = 0x7f020178;
        public static final int player_btn_play = 0x7f020179;
        public static final int player_btn_subtitle = 0x7f02017a;
        public static final int player_btn_tvresume = 0x7f02017b;
        public static final int player_continue_btn = 0x7f02017c;
        public static final int player_control_tick = 0x7f02017d;
        public static final int player_exit_style = 0x7f02017e;
        public static final int player_fullscreen = 0x7f02017f;
        public static final int player_progress_dot = 0x7f020180;
        public static final int player_push = 0x7f020181;
        public static final int player_scan_txt_style = 0x7f020182;
        public static final int player_small_stb_select = 0x7f020183;
        public static final int player_small_stb_select_gray = 0x7f020184;
        public static final int player_sound_mute = 0x7f020185;
        public static final int player_sound_normal = 0x7f020186;
        public static final int player_stb_select_arrow_normal = 0x7f020187;
        public static final int player_stb_select_arrow_press = 0x7f020188;
        public static final int player_stb_select_arrow_style = 0x7f020189;
        public static final int player_stb_select_bg = 0x7f02018a;
        public static final int player_stb_selected = 0x7f02018b;
        public static final int player_title_back_normal = 0x7f02018c;
        public static final int player_title_back_press = 0x7f02018d;
        public static final int player_volume_bar = 0x7f02018e;
        public static final int player_volume_point = 0x7f02018f;
        public static final int player_zoom_out = 0x7f020190;
        public static final int pop_btn = 0x7f020191;
        public static final int pop_btn_click = 0x7f020192;
        public static final int pop_conbg = 0x7f020193;
        public static final int pop_leftbtn = 0x7f020194;
        public static final int pop_leftbtn_click = 0x7f020195;
        public static final int pop_rightbtn = 0x7f020196;
        public static final int pop_rightbtn_click = 0x7f020197;
        public static final int pop_singlebtn = 0x7f020198;
        public static final int pop_singlebtn_click = 0x7f020199;
        public static final int popup_btn_gray = 0x7f02019a;
        public static final int popup_btn_gray_hl = 0x7f02019b;
        public static final int popup_btn_gray_style = 0x7f02019c;
        public static final int popup_btn_green = 0x7f02019d;
        public static final int popup_btn_green_hl = 0x7f02019e;
        public static final int popup_btn_green_style = 0x7f02019f;
        public static final int popup_filterbg = 0x7f0201a0;
        public static final int popup_ratingbar_config = 0x7f0201a1;
        public static final int popup_ratingbar_config_small = 0x7f0201a2;
        public static final int popup_share_bg = 0x7f0201a3;
        public static final int popup_star_grey = 0x7f0201a4;
        public static final int popup_star_yellow = 0x7f0201a5;
        public static final int post_mask_done = 0x7f0201a6;
        public static final int post_mask_paused = 0x7f0201a7;
        public static final int post_mask_waiting = 0x7f0201a8;
        public static final int progress_bar = 0x7f0201a9;
        public static final int progress_bar_bg = 0x7f0201aa;
        public static final int radio_btn_normal = 0x7f0201ab;
        public static final int radio_btn_selected = 0x7f0201ac;
        public static final int radio_button_search_drawable_bottom = 0x7f0201ad;
        public static final int ratingbar_conf = 0x7f0201ae;
        public static final int ratingbar_conf_dialog = 0x7f0201af;
        public static final int refresh_arrow = 0x7f0201b0;
        public static final int refresh_down = 0x7f0201b1;
        public static final int refresh_loading = 0x7f0201b2;
        public static final int refresh_logo = 0x7f0201b3;
        public static final int refresh_up = 0x7f0201b4;
        public static final int remote_bg = 0x7f0201b5;
        public static final int remote_board_splitline_left = 0x7f0201b6;
        public static final int remote_board_splitline_right = 0x7f0201b7;
        public static final int remote_btn_back_bg = 0x7f0201b8;
        public static final int remote_btn_back_normal = 0x7f0201b9;
        public static final int remote_btn_back_press = 0x7f0201ba;
        public static final int remote_btn_ch_minus_normal = 0x7f0201bb;
        public static final int remote_btn_ch_minus_pressed = 0x7f0201bc;
        public static final int remote_btn_ch_minus_style = 0x7f0201bd;
        public static final int remote_btn_ch_plus_normal = 0x7f0201be;
        public static final int remote_btn_ch_plus_pressed = 0x7f0201bf;
        public static final int remote_btn_ch_plus_style = 0x7f0201c0;
        public static final int remote_btn_close_bg = 0x7f0201c1;
        public static final int remote_btn_delete_normal = 0x7f0201c2;
        public static final int remote_btn_delete_pressed = 0x7f0201c3;
        public static final int remote_btn_delete_style = 0x7f0201c4;
        public static final int remote_btn_digit0_normal = 0x7f0201c5;
        public static final int remote_btn_digit0_pressed = 0x7f0201c6;
        public static final int remote_btn_digit0_style = 0x7f0201c7;
        public static final int remote_btn_digit1_normal = 0x7f0201c8;
        public static final int remote_btn_digit1_pressed = 0x7f0201c9;
        public static final int remote_btn_digit1_style = 0x7f0201ca;
        public static final int remote_btn_digit2_normal = 0x7f0201cb;
        public static final int remote_btn_digit2_pressed = 0x7f0201cc;
        public static final int remote_btn_digit2_style = 0x7f0201cd;
        public static final int remote_btn_digit3_normal = 0x7f0201ce;
        public static final int remote_btn_digit3_pressed = 0x7f0201cf;
        public static final int remote_btn_digit3_style = 0x7f0201d0;
        public static final int remote_btn_digit4_normal = 0x7f0201d1;
        public static final int remote_btn_digit4_pressed = 0x7f0201d2;
        public static final int remote_btn_digit4_style = 0x7f0201d3;
        public static final int remote_btn_digit5_normal = 0x7f0201d4;
        public static final int remote_btn_digit5_pressed = 0x7f0201d5;
        public static final int remote_btn_digit5_style = 0x7f0201d6;
        public static final int remote_btn_digit6_normal = 0x7f0201d7;
        public static final int remote_btn_digit6_pressed = 0x7f0201d8;
        public static final int remote_btn_digit6_style = 0x7f0201d9;
        public static final int remote_btn_digit7_normal = 0x7f0201da;
        public static final int remote_btn_digit7_pressed = 0x7f0201db;
        public static final int remote_btn_digit7_style = 0x7f0201dc;
        public static final int remote_btn_digit8_normal = 0x7f0201dd;
        public static final int remote_btn_digit8_pressed = 0x7f0201de;
        public static final int remote_btn_digit8_style = 0x7f0201df;
        public static final int remote_btn_digit9_normal = 0x7f0201e0;
        public static final int remote_btn_digit9_pressed = 0x7f0201e1;
        public static final int remote_btn_digit9_style = 0x7f0201e2;
        public static final int remote_btn_disk_down = 0x7f0201e3;
        public static final int remote_btn_disk_left = 0x7f0201e4;
        public static final int remote_btn_disk_normal = 0x7f0201e5;
        public static final int remote_btn_disk_ok = 0x7f0201e6;
        public static final int remote_btn_disk_right = 0x7f0201e7;
        public static final int remote_btn_disk_up = 0x7f0201e8;
        public static final int remote_btn_down_press = 0x7f0201e9;
        public static final int remote_btn_fastforward_normal = 0x7f0201ea;
        public static final int remote_btn_fastforward_pressed = 0x7f0201eb;
        public static final int remote_btn_fastforward_style = 0x7f0201ec;
        public static final int remote_btn_fastrewind_normal = 0x7f0201ed;
        public static final int remote_btn_fastrewind_pressed = 0x7f0201ee;
        public static final int remote_btn_fastrewind_style = 0x7f0201ef;
        public static final int remote_btn_gear_grey = 0x7f0201f0;
        public static final int remote_btn_gear_light = 0x7f0201f1;
        public static final int remote_btn_gear_minus_style = 0x7f0201f2;
        public static final int remote_btn_gear_plus_style = 0x7f0201f3;
        public static final int remote_btn_hideboard_normal = 0x7f0201f4;
        public static final int remote_btn_hideboard_pressed = 0x7f0201f5;
        public static final int remote_btn_hideboard_style = 0x7f0201f6;
        public static final int remote_btn_home_bg = 0x7f0201f7;
        public static final int remote_btn_home_normal = 0x7f0201f8;
        public static final int remote_btn_home_press = 0x7f0201f9;
        public static final int remote_btn_input_normal = 0x7f0201fa;
        public static final int remote_btn_input_pressed = 0x7f0201fb;
        public static final int remote_btn_input_style = 0x7f0201fc;
        public static final int remote_btn_left_press = 0x7f0201fd;
        public static final int remote_btn_menu_bg = 0x7f0201fe;
        public static final int remote_btn_menu_normal = 0x7f0201ff;
        public static final int remote_btn_menu_press = 0x7f020200;
        public static final int remote_btn_menu_pressed = 0x7f020201;
        public static final int remote_btn_menu_style = 0x7f020202;
        public static final int remote_btn_mute_bg = 0x7f020203;
        public static final int remote_btn_mute_normal = 0x7f020204;
        public static final int remote_btn_mute_press = 0x7f020205;
        public static final int remote_btn_num_bg = 0x7f020206;
        public static final int remote_btn_num_bg_press = 0x7f020207;
        public static final int remote_btn_num_del_bg = 0x7f020208;
        public static final int remote_btn_num_del_normal = 0x7f020209;
        public static final int remote_btn_num_del_press = 0x7f02020a;
        public static final int remote_btn_num_dot_bg = 0x7f02020b;
        public static final int remote_btn_num_dot_normal = 0x7f02020c;
        public static final int remote_btn_num_dot_press = 0x7f02020d;
        public static final int remote_btn_num_txt_style = 0x7f02020e;
        public static final int remote_btn_ok_normal = 0x7f02020f;
        public static final int remote_btn_ok_press = 0x7f020210;
        public static final int remote_btn_playback_bg = 0x7f020211;
        public static final int remote_btn_playback_normal = 0x7f020212;
        public static final int remote_btn_playback_press = 0x7f020213;
        public static final int remote_btn_playpause_bg = 0x7f020214;
        public static final int remote_btn_playpause_normal = 0x7f020215;
        public static final int remote_btn_playpause_press = 0x7f020216;
        public static final int remote_btn_playpause_pressed = 0x7f020217;
        public static final int remote_btn_playpause_style = 0x7f020218;
        public static final int remote_btn_power_bg = 0x7f020219;
        public static final int remote_btn_power_normal = 0x7f02021a;
        public static final int remote_btn_power_press = 0x7f02021b;
        public static final int remote_btn_reverse_normal = 0x7f02021c;
        public static final int remote_btn_reverse_pressed = 0x7f02021d;
        public static final int remote_btn_reverse_style = 0x7f02021e;
        public static final int remote_btn_right_press = 0x7f02021f;
        public static final int remote_btn_send_normal = 0x7f020220;
        public static final int remote_btn_send_pressed = 0x7f020221;
        public static final int remote_btn_send_style = 0x7f020222;
        public static final int remote_btn_showboard_normal = 0x7f020223;
        public static final int remote_btn_showboard_pressed = 0x7f020224;
        public static final int remote_btn_showboard_style = 0x7f020225;
        public static final int remote_btn_stop_normal = 0x7f020226;
        public static final int remote_btn_stop_pressed = 0x7f020227;
        public static final int remote_btn_stop_style = 0x7f020228;
        public static final int remote_btn_touchpad_normal = 0x7f020229;
        public static final int remote_btn_touchpad_pressed = 0x7f02022a;
        public static final int remote_btn_touchpad_style = 0x7f02022b;
        public static final int remote_btn_up_press = 0x7f02022c;
        public static final int remote_btn_vol_minus_normal = 0x7f02022d;
        public static final int remote_btn_vol_minus_pressed = 0x7f02022e;
        public static final int remote_btn_vol_minus_style = 0x7f02022f;
        public static final int remote_btn_vol_plus_normal = 0x7f020230;
        public static final int remote_btn_vol_plus_pressed = 0x7f020231;
        public static final int remote_btn_vol_plus_style = 0x7f020232;
        public static final int remote_btn_voldown_bg = 0x7f020233;
        public static final int remote_btn_voldown_normal = 0x7f020234;
        public static final int remote_btn_voldown_press = 0x7f020235;
        public static final int remote_btn_volup_bg = 0x7f020236;
        public static final int remote_btn_volup_normal = 0x7f020237;
        public static final int remote_btn_volup_press = 0x7f020238;
        public static final int remote_close_normal = 0x7f020239;
        public static final int remote_close_press = 0x7f02023a;
        public static final int remote_display_num0 = 0x7f02023b;
        public static final int remote_display_num1 = 0x7f02023c;
        public static final int remote_display_num2 = 0x7f02023d;
        public static final int remote_display_num3 = 0x7f02023e;
        public static final int remote_display_num4 = 0x7f02023f;
        public static final int remote_display_num5 = 0x7f020240;
        public static final int remote_display_num6 = 0x7f020241;
        public static final int remote_display_num7 = 0x7f020242;
        public static final int remote_display_num8 = 0x7f020243;
        public static final int remote_display_num9 = 0x7f020244;
        public static final int remote_img_gear_style = 0x7f020245;
        public static final int remote_input_bg = 0x7f020246;
        public static final int remote_key_mode_bg = 0x7f020247;
        public static final int remote_key_mode_normal = 0x7f020248;
        public static final int remote_key_mode_press = 0x7f020249;
        public static final int remote_keyboard = 0x7f02024a;
        public static final int remote_note_input_bg = 0x7f02024b;
        public static final int remote_num_mode_bg = 0x7f02024c;
        public static final int remote_num_mode_normal = 0x7f02024d;
        public static final int remote_num_mode_press = 0x7f02024e;
        public static final int remote_scan_normal = 0x7f02024f;
        public static final int remote_scan_press = 0x7f020250;
        public static final int remote_scan_style = 0x7f020251;
        public static final int remote_scan_txt_style = 0x7f020252;
        public static final int remote_stb_list_bg_press = 0x7f020253;
        public static final int remote_stb_select_arrow_bg = 0x7f020254;
        public static final int remote_stb_select_arrow_normal = 0x7f020255;
        public static final int remote_stb_select_arrow_press = 0x7f020256;
        public static final int remote_stb_select_bg = 0x7f020257;
        public static final int remote_stb_selected = 0x7f020258;
        public static final int remotebtn_home_normal = 0x7f020259;
        public static final int remotebtn_home_press = 0x7f02025a;
        public static final int remotebtn_menu_normal = 0x7f02025b;
        public static final int remotebtn_menu_press = 0x7f02025c;
        public static final int remoteclient_btn_menu_normal = 0x7f02025d;
        public static final int remotectrl_img = 0x7f02025e;
        public static final int right = 0x7f02025f;
        public static final int scan_red_line = 0x7f020260;
        public static final int search = 0x7f020261;
        public static final int search_history_delete = 0x7f020262;
        public static final int search_hot_order_1 = 0x7f020263;
        public static final int search_hot_order_2 = 0x7f020264;
        public static final int search_hot_order_3 = 0x7f020265;
        public static final int search_hot_order_other = 0x7f020266;
        public static final int search_icon_new = 0x7f020267;
        public static final int search_input_clear_normal = 0x7f020268;
        public static final int search_input_clear_press = 0x7f020269;
        public static final int search_more_history_icon = 0x7f02026a;
        public static final int search_radio_button_line = 0x7f02026b;
        public static final int segmented_black_left_selected = 0x7f02026c;
        public static final int segmented_red_left_available = 0x7f02026d;
        public static final int selector_back = 0x7f02026e;
        public static final int selector_backspace = 0x7f02026f;
        /**
         * This entry is out of the name-ordered run. Its index is 0x0305, one of the six values above
         * 0x0302 that are interleaved by name.
         */
        public static final int selector_bg_transparent = 0x7f020305;
        public static final int selector_edit = 0x7f020270;
        public static final int selector_key = 0x7f020271;
        public static final int selector_menu = 0x7f020272;
        public static final int selector_num0 = 0x7f020273;
        public static final int selector_num1 = 0x7f020274;
        public static final int selector_num2 = 0x7f020275;
        public static final int selector_num3 = 0x7f020276;
        public static final int selector_num4 = 0x7f020277;
        public static final int selector_num5 = 0x7f020278;
        public static final int selector_num6 = 0x7f020279;
        public static final int selector_num7 = 0x7f02027a;
        public static final int selector_num8 = 0x7f02027b;
        public static final int selector_num9 = 0x7f02027c;
        public static final int selector_ok = 0x7f02027d;
        public static final int selector_pickerview_btn = 0x7f02027e;
        public static final int selector_remote_main = 0x7f02027f;
        public static final int selector_remote_menu = 0x7f020280;
        public static final int selector_search = 0x7f020281;
        public static final int selector_submit = 0x7f020282;
        public static final int selector_tvshare_btn = 0x7f020283;
        public static final int selector_vdown = 0x7f020284;
        public static final int selector_vup = 0x7f020285;
        public static final int sensor_lock_checkbox = 0x7f020286;
        public static final int series_btn_focus = 0x7f020287;
        public static final int series_btn_normal = 0x7f020288;
        public static final int setting_bg = 0x7f020289;
        public static final int setting_select = 0x7f02028a;
        public static final int setting_switch_selector = 0x7f02028b;
        public static final int shape_edit = 0x7f02028c;
        public static final int share_btn_style = 0x7f02028d;
        public static final int shibai = 0x7f02028e;
        public static final int shswitchview_shadow = 0x7f02028f;
        public static final int slide_menu_selector = 0x7f020290;
        public static final int slide_menu_txt_style = 0x7f020291;
        public static final int small_morefunction_installion = 0x7f020292;
        public static final int small_morefunction_installion_white = 0x7f020293;
        /**
         * This and splashscreen on the next line are two separate entries with consecutive indices
         * (0x294 and 0x295). Each name reaches only its own drawable.
         */
        public static final int spashscreen = 0x7f020294;
        public static final int splashscreen = 0x7f020295;
        public static final int splashscreen_bg = 0x7f020296;
        public static final int splashscreen_bg_new = 0x7f020297;
        public static final int stb_edit_bg = 0x7f020298;
        public static final int stb_edit_btn_style = 0x7f020299;
        public static final int stb_edit_normal = 0x7f02029a;
        public static final int stb_edit_press = 0x7f02029b;
        public static final int stb_help_img = 0x7f02029c;
        public static final int stb_not_set_pop_bg = 0x7f02029d;
        public static final int stb_pair_normal = 0x7f02029e;
        public static final int stb_pair_press = 0x7f02029f;
        public static final int stb_pair_style = 0x7f0202a0;
        public static final int stb_pic = 0x7f0202a1;
        public static final int stb_set_remote = 0x7f0202a2;
        public static final int stb_set_remote_line = 0x7f0202a3;
        public static final int storage_selected = 0x7f0202a4;
        public static final int storage_selected_grey = 0x7f0202a5;
        public static final int tab_bg = 0x7f0202a6;
        public static final int tab_focus = 0x7f0202a7;
        public static final int tab_indicator_home = 0x7f0202a8;
        public static final int tab_left = 0x7f0202a9;
        public static final int tab_left_style = 0x7f0202aa;
        public static final int tab_right = 0x7f0202ab;
        public static final int tab_right_style = 0x7f0202ac;
        public static final int tab_separation_line = 0x7f0202ad;
        public static final int tabbar = 0x7f0202ae;
        public static final int tabbar_white = 0x7f0202af;
        public static final int title_back_bg = 0x7f0202b0;
        public static final int title_back_normal = 0x7f0202b1;
        public static final int title_back_press = 0x7f0202b2;
        public static final int title_bg = 0x7f0202b3;
        public static final int title_btn_menu_normal = 0x7f0202b4;
        public static final int title_btn_menu_press = 0x7f0202b5;
        public static final int title_filter_normal = 0x7f0202b6;
        public static final int title_filter_press = 0x7f0202b7;
        public static final int title_filter_style = 0x7f0202b8;
        public static final int title_menu_bg = 0x7f0202b9;
        public static final int title_menu_normal = 0x7f0202ba;
        public static final int title_menu_press = 0x7f0202bb;
        public static final int title_share_normal = 0x7f0202bc;
        public static final int title_share_press = 0x7f0202bd;
        public static final int title_share_style = 0x7f0202be;
        public static final int title_youtube_search_bg = 0x7f0202bf;
        public static final int title_youtube_search_normal = 0x7f0202c0;
        public static final int title_youtube_search_press = 0x7f0202c1;
        public static final int togglebtn_selector = 0x7f0202c2;
        /**
         * This entry is out of the name-ordered run, with index 0x0308 (776). That is the highest
         * index in this class.
         */
        public static final int transparent = 0x7f020308;
        public static final int tv_action_play_bg = 0x7f0202c3;
        public static final int tv_action_play_normal = 0x7f0202c4;
        public static final int tv_action_play_press = 0x7f0202c5;
        public static final int tv_channel_list_selector = 0x7f0202c6;
        public static final int tv_fav_added = 0x7f0202c7;
        public static final int tv_fav_bg = 0x7f0202c8;
        public static final int tv_fav_normal = 0x7f0202c9;
        public static final int tv_info_icon = 0x7f0202ca;
        public static final int tv_list_item_line = 0x7f0202cb;
        public static final int tv_play_list_bg = 0x7f0202cc;
        public static final int tv_play_list_click_bg = 0x7f0202cd;
        public static final int tv_play_list_hide_icon = 0x7f0202ce;
        public static final int tv_series_play_btn = 0x7f0202cf;
        public static final int tv_tag_txt_bg = 0x7f0202d0;
        public static final int tv_tag_txt_style = 0x7f0202d1;
        public static final int tv_tvod_play_bg = 0x7f0202d2;
        public static final int tv_tvod_play_normal = 0x7f0202d3;
        public static final int tv_tvod_play_press = 0x7f0202d4;
        public static final int tvod_play_normal = 0x7f0202d5;
        public static final int tvod_play_press = 0x7f0202d6;
        public static final int tvod_play_style = 0x7f0202d7;
        public static final int unread_menu = 0x7f0202d8;
        public static final int unread_msg = 0x7f0202d9;
        public static final int useetv_logo = 0x7f0202da;
        public static final int vedio_sound_mute = 0x7f0202db;
        public static final int video_clear_bg = 0x7f0202dc;
        public static final int video_clear_btn_selector = 0x7f0202dd;
        public static final int video_column_nav_selector = 0x7f0202de;
        public static final int video_detail_bottom_bg = 0x7f0202df;
        public static final int video_detail_bottombtn_download_disable = 0x7f0202e0;
        public static final int video_detail_bottombtn_download_focus = 0x7f0202e1;
        public static final int video_detail_bottombtn_download_normal = 0x7f0202e2;
        public static final int video_detail_bottombtn_fav_focus = 0x7f0202e3;
        public static final int video_detail_bottombtn_fav_normal = 0x7f0202e4;
        public static final int video_detail_bottombtn_rate_normal = 0x7f0202e5;
        public static final int video_detail_bottombtn_rate_press = 0x7f0202e6;
        public static final int video_detail_bottombtn_trailer_normal = 0x7f0202e7;
        public static final int video_detail_bottombtn_trailer_press = 0x7f0202e8;
        /**
         * This entry and the one below are out of sequence (0x0303 and 0x0304), while
         * video_detail_popup_btn_style on the following line keeps its in-run index 0x02e9. The
         * ordering by name does not match the ordering by value here.
         */
        public static final int video_detail_popup_btn_normal = 0x7f020303;
        public static final int video_detail_popup_btn_press = 0x7f020304;
        public static final int video_detail_popup_btn_style = 0x7f0202e9;
        public static final int video_detail_tab_indicator = 0x7f0202ea;
        public static final int video_filter_clear_selector = 0x7f0202eb;
        public static final int video_nav_bg = 0x7f0202ec;
        public static final int video_popup_filter_txt_style = 0x7f0202ed;
        public static final int video_sound_normal = 0x7f0202ee;
        public static final int vod_btn_clear = 0x7f0202ef;
        public static final int vod_order_btn = 0x7f0202f0;
        public static final int vod_order_pay_bg = 0x7f0202f1;
        public static final int vod_program_shift_left = 0x7f0202f2;
        public static final int vod_program_shift_right = 0x7f0202f3;
        public static final int vod_series_btn_focus = 0x7f0202f4;
        public static final int vod_series_btn_normal = 0x7f0202f5;
        public static final int vod_series_btn_unfocus = 0x7f0202f6;
        public static final int vod_tips_progress = 0x7f0202f7;
        public static final int vod_tips_screen_tab = 0x7f0202f8;
        public static final int vod_tips_sound = 0x7f0202f9;
        public static final int voice_control_bg = 0x7f0202fa;
        public static final int vpi__tab_indicator = 0x7f0202fb;
        public static final int vpi__tab_selected_focused_holo = 0x7f0202fc;
        public static final int vpi__tab_selected_holo = 0x7f0202fd;
        public static final int vpi__tab_selected_pressed_holo = 0x7f0202fe;
        public static final int vpi__tab_unselected_focused_holo = 0x7f0202ff;
        public static final int vpi__tab_unselected_holo = 0x7f020300;
        public static final int vpi__tab_unselected_pressed_holo = 0x7f020301;
        /**
         * This entry is out of the name-ordered run, with index 0x0306. It falls between
         * selector_bg_transparent (0x0305) and black (0x0307).
         */
        public static final int white = 0x7f020306;
        /**
         * This is the last entry of the name-ordered run, at 0x0302 (770). Together with the six
         * out-of-order entries from 0x0303 to 0x0308, the indices cover 0 through 776 with no gaps and
         * no repeats, which makes 777 fields in all.
         */
        public static final int whitecoloumn = 0x7f020302;
    }
}
