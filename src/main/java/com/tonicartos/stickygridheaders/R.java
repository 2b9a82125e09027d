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

}
