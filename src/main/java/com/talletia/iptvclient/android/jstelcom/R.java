package com.talletia.iptvclient.android.jstelcom;

public final class R {
    /**
     * 动画
     */
    public static final class anim {
        /**
         * Each ID has the form 0xPPTTEEEE: package 0x7f, type byte 0x04 for animations, then an entry
         * index. These entries run from 0x0000 to 0x0011 with no gaps.
         */
        public static final int animation_in=0x7f040000;
        public static final int animation_out=0x7f040001;
        public static final int menu_bottombar_in=0x7f040002;
        public static final int menu_bottombar_out=0x7f040003;
        public static final int pophidden_anim_bottom_up=0x7f040004;
        public static final int pophidden_anim_top_down=0x7f040005;
        public static final int popshow_anim_bottom_up=0x7f040006;
        public static final int popshow_anim_top_down=0x7f040007;
        public static final int rotate_loading_view=0x7f040008;
        public static final int sat_item_anim_click=0x7f040009;
        public static final int sat_item_anticipate_interpolator=0x7f04000a;
        public static final int sat_item_click_interpolator=0x7f04000b;
        public static final int sat_item_in_rotate_interpolator=0x7f04000c;
        public static final int sat_item_out_rotate_interpolator=0x7f04000d;
        public static final int sat_item_overshoot_interpolator=0x7f04000e;
        public static final int slide_in_bottom=0x7f04000f;
        public static final int slide_out_bottom=0x7f040010;
        public static final int zoom_out_animation=0x7f040011;
    }

    /**
     * 字符串
     */
    public static final class array {
        /*******************************侧菜单************************************/
    	public static final int side_Menus_bak=0x7f0e0000;
    	public static final int side_Menus=0x7f0e0001;
    	public static final int side_Menus_noshare_setting=0x7f0e0002;
    	public static final int side_Menus_nofaq_setting=0x7f0e0003;


    	/*******************************顶部头部************************************/
    	public static final int tabs_Title_bak=0x7f0e0005;
    	/**
    	 * IDs do not follow declaration order. tabs_Title is 0x7f0e0004, while tabs_Title_bak,
    	 * declared above it, is 0x7f0e0005.
    	 */
    	public static final int tabs_Title=0x7f0e0004;
	
    	/*******************************JS************************************/

        public static final int side_Menus_js=0x7f0e0007;
        /**
         * The JS variants use 0x06 to 0x08, after the non-JS arrays.
         */
        public static final int tabs_Title_js=0x7f0e0006;
        public static final int side_Menus_js_no_order=0x7f0e0008;
    }

    /**
     * 自定义属性
     */
    public static final class attr {
        /**
         * Attribute IDs use type byte 0x01. The six vpi...Style attributes take indices 0x01 to 0x06,
         * directly after gravity at 0x00.
         */
        public static final int gravity=0x7f010000;


        /**
         * The three border attributes occupy 0x2b to 0x2d. border_thickness holds the lowest of them,
         * although it is declared last.
         */
        public static final int border_inside_color=0x7f01002c;

        public static final int border_outside_color=0x7f01002d;
        public static final int border_thickness=0x7f01002b;
        /**
         * 圆弧动画参数
         **/
        public static final int expandButtonOffset=0x7f010026;
        /**
         * From here the order is unsorted. Find an index by its value, not by its position in the
         * list.
         */
        public static final int selectedBold=0x7f01001a;
        public static final int selectedColor=0x7f010008;
        public static final int unselectedColor=0x7f01000a;
        public static final int buttonOffset=0x7f010027;
        public static final int strokeColor=0x7f01000f;
        public static final int lineWidth=0x7f010010;
        public static final int gapWidth=0x7f010011;
        public static final int linePosition=0x7f010019;
        public static final int satelliteDistance=0x7f010025;
        public static final int totalSpacingDegree=0x7f010024;
        public static final int pageColor=0x7f01000c;
        public static final int fillColor=0x7f01000b;
        public static final int strokeWidth=0x7f010009;
        public static final int centered=0x7f010007;
        public static final int stickTo=0x7f010048;
        public static final int gifSource=0x7f010049;
        public static final int isOpaque=0x7f01004a;
        public static final int freezesAnimation=0x7f01004b;
        public static final int closeOnTapEnabled=0x7f010045;
        public static final int openOnTapEnabled=0x7f010046;
        public static final int vpiCirclePageIndicatorStyle=0x7f010001;
        public static final int vpiIconPageIndicatorStyle=0x7f010002;
        public static final int vpiLinePageIndicatorStyle=0x7f010003;
        public static final int vpiTabPageIndicatorStyle=0x7f010005;
        public static final int vpiTitlePageIndicatorStyle=0x7f010004;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010006;
        public static final int clipPadding=0x7f010012;
        public static final int footerColor=0x7f010013;
        public static final int footerLineHeight=0x7f010014;
        public static final int footerIndicatorStyle=0x7f010015;
        public static final int footerIndicatorHeight=0x7f010016;
        public static final int footerIndicatorUnderlinePadding=0x7f010017;
        public static final int footerPadding=0x7f010018;
        public static final int titlePadding=0x7f01001b;
        public static final int topPadding=0x7f01001c;
        public static final int fades=0x7f01001d;
        public static final int fadeDelay=0x7f01001e;
        public static final int fadeLength=0x7f01001f;
        /**
         * This attr ID (type 0x01) is separate from the dimen offset_width (type 0x09). The two names
         * are similar but do not refer to each other.
         */
        public static final int offsetWidth=0x7f010047;
        public static final int radius=0x7f01000d;
        public static final int outerStrokeWidth=0x7f010029;
        public static final int tintColor=0x7f010028;
        public static final int shadowSpace=0x7f01002a;
        public static final int expandDuration=0x7f010022;
        public static final int scrolldirection=0x7f010021;
        public static final int scrollmode=0x7f010020;
        public static final int snap=0x7f01000e;
        public static final int closeOnClick=0x7f010023;
        public static final int hlv_transcriptMode=0x7f010039;
        public static final int hlv_stackFromRight=0x7f010038;
        public static final int hlv_measureWithChild=0x7f010037;
        public static final int hlv_overScrollFooter=0x7f010036;
        public static final int hlv_overScrollHeader=0x7f010035;
        /**
         * ListView
         */
        public static final int hlv_dividerWidth=0x7f010032;
        public static final int hlv_footerDividersEnabled=0x7f010034;
        public static final int hlv_headerDividersEnabled=0x7f010033;
        public static final int hlv_expandableListViewStyle=0x7f010031;
        public static final int hlv_absHListViewStyle=0x7f01002f;
        public static final int hlv_listViewStyle=0x7f01002e;
        public static final int hlv_listPreferredItemWidth=0x7f010030;
        public static final int hlv_groupIndicator=0x7f01003d;
        public static final int hlv_childIndicator=0x7f01003e;
        public static final int hlv_indicatorGravity=0x7f01003a;
        public static final int hlv_childIndicatorGravity=0x7f01003b;
        public static final int hlv_childDivider=0x7f01003c;
        public static final int hlv_indicatorPaddingLeft=0x7f01003f;
        public static final int hlv_indicatorPaddingTop=0x7f010040;
        public static final int hlv_childIndicatorPaddingLeft=0x7f010041;
        public static final int hlv_childIndicatorPaddingTop=0x7f010042;
        /**
         * shadowWidth (0x44) is one above shadowDrawable (0x43). The highest attribute index used here
         * is 0x4b, held by freezesAnimation.
         */
        public static final int shadowWidth=0x7f010044;
        public static final int shadowDrawable=0x7f010043;
    }

    /**
     * Bool IDs use type byte 0x0c. The five entries cover indices 0x0000 to 0x0004.
     */
    public static final class bool {
    	public static final int default_line_indicator_centered = 0x7f0c0002;
    	public static final int default_title_indicator_selected_bold = 0x7f0c0003;
    	public static final int default_underline_indicator_fades = 0x7f0c0004;
    	public static final int default_circle_indicator_centered=0x7f0c0000;
    	public static final int default_circle_indicator_snap=0x7f0c0001;
    }

    /**
     * Color IDs use type byte 0x08. These are compile-time constants, so each calling class keeps its
     * own copy. After any value changes, callers must be recompiled or they keep the old ID.
     */
    public static final class color {
    	/**
    	 * The vpi__ holo colors occupy indices 0x05 to 0x0c. The two theme entries declared at the end
    	 * are 0x76 and 0x77.
    	 */
    	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f08000c;
    	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f08000b;
    	public static final int vpi__bright_foreground_holo_light = 0x7f080008;
    	public static final int vpi__bright_foreground_holo_dark = 0x7f080007;
    	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f08000a;
    	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f080009;
    	public static final int vpi__background_holo_light = 0x7f080006;
    	public static final int vpi__background_holo_dark = 0x7f080005;
    	public static final int bgColor_overlay = 0x7f080004;
    	public static final int  menu_title=0x7f08002c;
    	public static final int red = 0x7f080030;
    	public static final int switch_bg_green = 0x7f080032;
    	public static final int orange = 0x7f08002d;
    	public static final int azure = 0x7f080033;
    	public static final int grey = 0x7f080034;
    	/**
    	 * white (0x16) and WHITE (0x2f) differ only by case. They are two distinct color resources,
    	 * not aliases.
    	 */
    	public static final int white = 0x7f080016;
    	public static final int black = 0x7f080017;
    	public static final int text_grey=0x7f08001a;
    	public static final int text_grey1=0x7f08001b;
    	public static final int text_grey2=0x7f08001c;
    	public static final int edittext_hint=0x7f080027;
	
    	public static final int text_red = 0x7f08001e;
    	public static final int line_grey = 0x7f08001d;
	
	
    	public static final int transparent=0x7f080018;
    	public static final int page_title_color = 0x7f08003a;
    	public static final int more_common_contentname = 0x7f080039;
        public static final int download_dark_grey = 0x7f08003b; 
    	public static final int download_light_grey = 0x7f08003c; 
    	public static final int download_light_grey2 = 0x7f08003d; 
    	public static final int progress_bar_bg = 0x7f080057;
    	public static final int progress_bar_pro = 0x7f080058;
    	/**
    	 * red_pressed is 0x74 and red_seleted is 0x73, which is the reverse of their declaration
    	 * order. The name red_seleted must be used exactly as spelled.
    	 */
    	public static final int red_pressed = 0x7f080074;
    	public static final int red_seleted = 0x7f080073;

    	public static final int order_result_unclick = 0x7f08002a; 
    	public static final int order_result_click = 0x7f08002b; 
	
    	/**
    	 * Each value must be unique within this type. Two names with the same ID would resolve to the
    	 * same color.
    	 */
    	public static final int WHITE = 0x7f08002f;
    	public static final int backgroud_dark_grey = 0x7f080043;
    	public static final int backgroud_dark_grey2 = 0x7f080044;
    	public static final int background_grey = 0x7f080042;
    	public static final int bg_grey = 0x7f080019;
    	public static final int blue = 0x7f080031;
    	public static final int channel_gridview_background = 0x7f08006a;
    	public static final int channel_text = 0x7f080068;
    	public static final int channel_text_background = 0x7f080069;
    	public static final int common_grey_line = 0x7f08006b;
    	public static final int dark = 0x7f08002e;
    	public static final int default_circle_indicator_fill_color = 0x7f08000d;
    	public static final int default_circle_indicator_page_color = 0x7f08000e;
    	public static final int default_circle_indicator_stroke_color = 0x7f08000f;
    	public static final int default_line_indicator_selected_color = 0x7f080010;
    	public static final int default_line_indicator_unselected_color = 0x7f080011;
    	public static final int default_title_indicator_footer_color = 0x7f080012;
    	public static final int default_title_indicator_selected_color = 0x7f080013;
    	public static final int default_title_indicator_text_color = 0x7f080014;
    	public static final int default_underline_indicator_selected_color = 0x7f080015;
    	public static final int divider_line_grey = 0x7f08004f;
    	public static final int divider_line_grey_new = 0x7f080050;
    	public static final int itemcolor = 0x7f08005e;
    	public static final int itemselectbg = 0x7f080060;
    	public static final int itemselectcolor = 0x7f08005f;
    	public static final int menubg = 0x7f080059;
    	public static final int menuheadlinecolorex = 0x7f08005d;
    	public static final int menulinecolor = 0x7f08005b;
    	public static final int menulinecolorex = 0x7f08005c;
    	public static final int menutextcolor = 0x7f08005a;
    	public static final int order_date_color = 0x7f08006d;
    	public static final int order_out_time_bg = 0x7f08006f;
    	public static final int order_out_time_color = 0x7f08006e;
    	public static final int order_text_color = 0x7f080070;
    	public static final int ordered_play_progress = 0x7f080037;
    	public static final int pay_free_yellow = 0x7f080026;
    	public static final int pay_timeout_cancle = 0x7f080029;
    	public static final int pay_timeout_confirm = 0x7f080028;
    	/**
    	 * The pickerview colors hold the lowest indices, 0x00 to 0x03, even though they appear near
    	 * the end of the list.
    	 */
    	public static final int pickerview_bg_topbar = 0x7f080002;
    	public static final int pickerview_timebtn_nor = 0x7f080000;
    	public static final int pickerview_timebtn_pre = 0x7f080001;
    	public static final int pickerview_topbar_title = 0x7f080003;
    	public static final int possible_result_points = 0x7f080063;
    	public static final int pull_refresh_txt_color = 0x7f080023;
    	public static final int pull_refresh_txt_small_color = 0x7f080024;
    	public static final int result_view = 0x7f080061;
    	public static final int search_list_item_text = 0x7f080041;
    	public static final int select_stb = 0x7f080065;
    	public static final int series_episode_color = 0x7f080071;
    	public static final int setting_text_grey = 0x7f080056;
    	public static final int setting_title_grey = 0x7f080055;
    	public static final int stb_edit_line_grey = 0x7f080053;
    	public static final int stb_editer_bg_grey = 0x7f080054;
    	public static final int stbmgr_popup_orange = 0x7f080022;
    	public static final int tab_back_color = 0x7f080067;
    	public static final int tab_word_color = 0x7f080066;
    	public static final int text_blue = 0x7f08001f;
    	public static final int text_color_dark_grey = 0x7f080064;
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
    	public static final int tv_program_nowplaying = 0x7f080052;
    	public static final int tv_watch_bg_grey = 0x7f080051;
    	public static final int update_color = 0x7f080072;
    	public static final int urllink = 0x7f080035;
    	public static final int video_clear_text_selector = 0x7f080075;
    	public static final int video_detail_text_dark = 0x7f080020;
    	public static final int video_detail_text_light = 0x7f080021;
    	public static final int video_popup_filter_txt_grey = 0x7f080025;
    	public static final int video_text_color = 0x7f08006c;
    	public static final int viewfinder_mask = 0x7f080062;
    	public static final int vod_navigation_genre_text = 0x7f080040;
    	public static final int vod_navigator_text = 0x7f080036;
    	public static final int vod_navigator_text_selected = 0x7f080038;
    	public static final int vpi__dark_theme = 0x7f080076;
    	public static final int vpi__light_theme = 0x7f080077;
    	public static final int youtube_dark_grey = 0x7f08003e;
    	public static final int youtube_light_grey = 0x7f08003f;
	
    }

    /**
     * Dimension IDs use type byte 0x09. The pickerview dimensions below take indices 0x00 to 0x04.
     */
    public static final class dimen {


    	/*************************** 日期控件******************************/
    	public static final int pickerview_topbar_height=0x7f090000;
    	public static final int pickerview_topbar_paddingleft=0x7f090001;
    	public static final int pickerview_topbar_paddingright=0x7f090002;
    	public static final int pickerview_topbar_btn_textsize=0x7f090003;
    	public static final int pickerview_topbar_title_textsize=0x7f090004;
    	public static final int default_circle_indicator_radius=0x7f090005;
    	public static final int default_circle_indicator_stroke_width=0x7f090006;
    	public static final int default_line_indicator_line_width=0x7f090007;
    	public static final int default_line_indicator_gap_width=0x7f090008;
    	public static final int default_line_indicator_stroke_width=0x7f090009;
    	public static final int default_title_indicator_clip_padding=0x7f09000a;
    	public static final int default_title_indicator_footer_line_height=0x7f09000b;
    	public static final int default_title_indicator_footer_indicator_height=0x7f09000c;
    	public static final int default_title_indicator_footer_indicator_underline_padding=0x7f09000d;
    	public static final int default_title_indicator_footer_padding=0x7f09000e;
    	public static final int default_title_indicator_text_size=0x7f09000f;
    	public static final int default_title_indicator_title_padding=0x7f090010;
    	public static final int default_title_indicator_top_padding=0x7f090011;
	


    	 /********************下拉刷新通用控件*********************/
    	/**
    	 * 下拉刷新触发大小
    	 */
    	 public static final int pull_to_refresh_trigger_size=0x7f09001c;
    	  /**
    		 * 界面边框、按钮等边距
    		 */
    	 public static final int activity_vertical_margin=0x7f09001e;
    	 /**
    		 * 界面边框、按钮等边距
    		 */
    	 public static final int activity_horizontal_margin=0x7f09001d;

	 
	 
	 
	 
	 
    	 /**
    	  * 直播电视图文字体
    	  */

    		/**
    		* 频道/节目单列表字体
    		*/
    		public static final int live_tv_channel_listitem_textsize = 0x7f090013;
    		/**
    		* 节目单/回看栏目列表字体
    		*/
    		public static final int live_tv_prolistitem_text = 0x7f090012;
    		/**
    		 * The three detail text sizes are consecutive, 0x14 to 0x16. They sit between the channel
    		 * list size (0x13) and the line spacing (0x17).
    		 */
    		public static final int live_tv_pro_detail_textsize1 = 0x7f090014;
    		public static final int live_tv_pro_detail_textsize2 = 0x7f090015;
    		public static final int live_tv_pro_detail_textsize3 = 0x7f090016;
    		/**
    		* 节目单/回看栏目节目字体行间距
    		*/
    		public static final int live_tv_pro_detail_textline_spacing = 0x7f090017;
  
    		/**
    		 * 删除按钮宽度
    		 * */
    		public static final int delete_action_len=0x7f09002d;
		
    	/**
    	 * 节目单介绍弹窗的高度
    	 */
    	public static final int video_detail_popup_height=0x7f09001a;
    	/**
    	 * 节目单弹窗字体大小
    	 */
    	public static final int video_detail_popup_textsize=0x7f09001b;
	
    	public static final int video_detail_info_height=0x7f090018;
    	public static final int video_detail_info_textsize=0x7f090019;
	
    	 /**
    	  * 推荐视频详情界面
    	  */
    	public static final int video_detail_video_frame_height = 0x7f090027;
    	public static final int video_detail_video_tab_height = 0x7f090028;
    	public static final int video_detail_video_info_bottombar_height =0x7f090029;
    	public static final int video_detail_rec_grid_spacing = 0x7f09002a;
    	/**
    	 * The width (0x2c) is declared before the height (0x2b), so the declaration order is not the
    	 * ID order.
    	 */
    	public static final int video_detail_rec_grid_item_width = 0x7f09002c;
    	public static final int video_detail_rec_grid_item_height = 0x7f09002b;
	
    	public static final int item_height = 0x7f090023;
    	/**
    	 * 推荐位模块界面gridview的每栏之间的分隔条的高度
    	 */
    	public static final int section_div_height = 0x7f090024;
	
    	/**
    	 * 退出按钮宽度
    	 * */
    	 public static final int video_detail_header_exit_width=0x7f090026;
    	 /**
    	  * 播放界面tab栏高度
    	  * */
    	 public static final int video_detail_header_height=0x7f090025;
    	/****************系统菜单**********************/
    	/**
    	 * 菜单栏字大小通用dp
    	 */
    	public static final int common_title_bar_textsize = 0x7f090022;
	
    	/**
    	 * layer宽度
    	 * */
    	public static final int layer_width=0x7f090020;
	
    	/**
    	 * offset_width is a dimen ID, separate from the attribute offsetWidth (0x7f010047). They share
    	 * a name stem but have different type bytes.
    	 */
    	public static final int offset_width=0x7f090021;

    	/**
    	 * 阴影
    	 * */
    	public static final int shadow_width=0x7f09001f;
    }

    public static final class integer {
    	public static final int default_circle_indicator_orientation = 0x7f0a0001;

    	/**
    	 * animation_default_duration has index 0x0000 even though it is declared after
    	 * default_circle_indicator_orientation (0x0001).
    	 */
    	public static final int animation_default_duration = 0x7f0a0000;
	
    	public static final int default_title_indicator_footer_indicator_style = 0x7f0a0002;
    	public static final int default_title_indicator_line_position = 0x7f0a0003;
    	public static final int default_underline_indicator_fade_delay = 0x7f0a0004;
    	public static final int default_underline_indicator_fade_length = 0x7f0a0005;
	
    }

    /**
     * Constant table of string resource IDs for this app's package, one field per string entry.
     * Callers hand these to Resources.getString or Context.getString. All fields are static final int
     * compile-time constants, so javac copies the number into every class that uses them. A class
     * compiled against an older copy of this table keeps its old numbers and can resolve to the wrong
     * text. The resource build regenerates the file, so everything that reads it must be built from
     * the same generation. The class holds no state; an instance would carry nothing.
     */
    public static final class string {
    	/**
    	 * Fields are ordered by name in plain character order, so the upper-case names sort before
    	 * "about". The values do not follow that order. Nothing can be inferred from a field's
    	 * position, and a field's neighbours carry unrelated IDs.
    	 */
    	public static final int HD = 2131427715;
    	public static final int Is_refreshing = 2131427917;
    	/**
    	 * Rp and price_Rp are two separate entries with different IDs. Changing one leaves the other
    	 * as it is.
    	 */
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
    	/**
    	 * The IDs follow the Android 0xPPTTEEEE layout: package byte, type byte, then the entry index.
    	 * Here 2131427331 = 0x7F0B0003, which is package 0x7F, type 0x0B, entry 3.
    	 */
    	public static final int app_name = 2131427331;
    	public static final int auth_fail = 2131427437;
    	public static final int auth_failed = 2131427717;
    	public static final int auth_failed_purchase = 2131427718;
    	public static final int authenticating = 2131427796;
    	public static final int available_until = 2131427844;
    	public static final int bookmark_select_all = 2131427598;
    	public static final int bookmark_select_null = 2131427599;
    	/**
    	 * The singular form (select_num) and the plural form (select_nums) are two independent IDs,
    	 * not one plurals resource. Whatever shows the count must choose between them itself. The same
    	 * split applies to favorite_select_num/nums and download_select_num/nums.
    	 */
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
    	public static final int com_crashlytics_android_build_id = 2131427485;
    	public static final int commom_download = 2131428045;
    	public static final int commom_notice = 2131427784;
    	public static final int common_all = 2131427726;
    	public static final int common_back = 2131427478;
    	public static final int common_btn_logout = 2131427657;
    	public static final int common_btn_play = 2131427659;
    	public static final int common_cancel = 2131427335;
    	public static final int common_cancel_upper = 2131427535;
    	public static final int common_clear = 2131427533;
    	public static final int common_close = 2131427488;
    	public static final int common_confirm = 2131427334;
    	public static final int common_delete = 2131427532;
    	public static final int common_delete_confirm = 2131427777;
    	/**
    	 * The one-item and multi-item delete prompts are separate entries (2131427539 and 2131427540).
    	 * Neither is derived from the other, and common_delete_confirm is a third, unrelated ID.
    	 */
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
    	/**
    	 * "empty" is an ordinary entry with its own non-zero ID. It is not a sentinel, so code must
    	 * not treat it as "no string".
    	 */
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
    	/**
    	 * Several near-duplicate names (for example login_forget_password, login_forgot_password and
    	 * forgot_password) are distinct entries with distinct IDs. Swapping one for another compiles
    	 * cleanly but shows a different resource.
    	 */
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
    	public static final int password_empty = 2131427946;
    	public static final int password_error = 2131427942;
    	public static final int password_invalid = 2131427943;
    	public static final int password_input_restriction = 2131427763;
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
    	 * This is the lowest value in the table: 2131427328 = 0x7F0B0000, entry 0 of the string type.
    	 * Every field lies between this value and 2131428065. No field is 0, which Android never uses
    	 * as a valid resource ID.
    	 */
    	public static final int pickerview_cancel = 2131427328;
    	/**
    	 * The entry index is the ID minus 2131427328. This field is 2131427329 - 2131427328 = entry 1.
    	 */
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
    	 * This is the highest value: 2131428065 = 0x7F0B02E1, entry 737. The table has 738 fields, so
    	 * entries 0 to 737 are each used once. A newly added string gets an ID inside or beyond this
    	 * block, depending on how the build reassigns indices.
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
    	/**
    	 * The refresh_list_loading IDs run from 2131427360 to 2131427365. Their numeric order does not
    	 * match their name order; for example, pullToRefresh is 2131427360 and loadfinish is
    	 * 2131427364.
    	 */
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
    	 * remote_num_0 to remote_num_9 happen to be consecutive (2131427630 to 2131427639), followed
    	 * by remote_num_dot at 2131427640. Computing remote_num_0 + n would select digit n only for
    	 * this generation of the table. A rebuild is free to break the run, so each field should be
    	 * named directly.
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
    	 * setp_1 to setp_4 are consecutive (2131427719 to 2131427722) in this build only. The same
    	 * caution applies as for the remote digits.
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
    	/**
    	 * Values are plain ints with no type tag. An ID from another R table (such as a layout or view
    	 * ID) passes the compiler anywhere a string ID is expected. At runtime it fails with
    	 * Resources.NotFoundException or resolves to a different resource.
    	 */
    	public static final int tag = 2131427739;
    	public static final int taptoscale = 2131427524;
    	public static final int task_added_error_msg = 2131427387;
    	public static final int temp_version = 2131427965;
    	public static final int temp_version_number = 2131427966;
    	public static final int terms_and_conditions = 2131427923;
    	public static final int terms_and_policy = 2131428022;
    	public static final int the_program_is_about_to_play = 2131427816;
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
    	/**
    	 * update_cancel (2131428057) and update_confirm_cancel (2131428028) are separate entries.
    	 * Dialog code that mixes them shows different text without any build error.
    	 */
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
    	/**
    	 * The download popup entries are not in name order by ID: hd is 2131427354, sdh is 2131427355
    	 * and sd is 2131427356. Mapping quality levels to IDs must go by name, not by numeric order.
    	 */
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
    	/**
    	 * Because these are compile-time constants, they can appear as case labels in a switch over a
    	 * string ID. That stays valid only while the fields remain final.
    	 */
    	public static final int youtube_sports = 2131427624;
    }
}
