package com.androidquery;

/**
 * Color IDs use type byte 0x08. Every index from 0x00 to 0x77 is taken, 120 in all, so a new color
 * needs 0x7f080078 or above. Fields are not declared in index order. Lookup is by value only, so
 * moving a line changes nothing, but reusing a value makes two names resolve to the same color.
 */
public final class R$color {
	public static final int default_circle_indicator_fill_color = 0x7f08000d;
	public static final int default_circle_indicator_page_color = 0x7f08000e;
	public static final int default_circle_indicator_stroke_color = 0x7f08000f;
	public static final int default_line_indicator_selected_color = 0x7f080010;
	public static final int default_line_indicator_unselected_color = 0x7f080011;
	public static final int default_title_indicator_footer_color = 0x7f080012;
	public static final int default_title_indicator_selected_color = 0x7f080013;
	public static final int default_title_indicator_text_color = 0x7f080014;
	public static final int default_underline_indicator_selected_color = 0x7f080015;
	public static final int line_grey = 0x7f08001d;
	public static final int text_grey = 0x7f08001a;
	public static final int text_grey1 = 0x7f08001b;
	public static final int text_grey2 = 0x7f08001c;
	public static final int text_blue = 0x7f08001f;
	public static final int text_red = 0x7f08001e;
	public static final int video_detail_text_dark = 0x7f080020;
	public static final int video_detail_text_light = 0x7f080021;
	public static final int stbmgr_popup_orange = 0x7f080022;
	public static final int pay_free_yellow = 0x7f080026;
	public static final int edittext_hint = 0x7f080027;
	public static final int pay_timeout_confirm = 0x7f080028;
	public static final int pay_timeout_cancle = 0x7f080029;
	public static final int order_result_unclick = 0x7f08002a;
	public static final int order_result_click = 0x7f08002b;
	public static final int menu_title = 0x7f08002c;
	public static final int orange = 0x7f08002d;
	public static final int dark = 0x7f08002e;
	public static final int blue = 0x7f080031;
	public static final int azure = 0x7f080033;
	public static final int switch_bg_green = 0x7f080032;
	public static final int red = 0x7f080030;
	/**
	 * WHITE (0x2f) and white (0x16) are separate fields with separate IDs. Java names are
	 * case-sensitive, so neither replaces the other.
	 */
	public static final int WHITE = 0x7f08002f;
	public static final int bg_grey = 0x7f080019;

	public static final int transparent = 0x7f080018; //透明色
	public static final int black = 0x7f080017; //黑色
	public static final int white = 0x7f080016; //白色
	public static final int grey = 0x7f080034;
	
	public static final int urllink=0x7f080035;
	public static final int vod_navigator_text=0x7f080036;
	/**
	 * vod_navigation_genre_text takes 0x40, after the 0x3b to 0x3f block, even though it is
	 * declared next to vod_navigator_text (0x36).
	 */
	public static final int vod_navigation_genre_text=0x7f080040;
	
	public static final int ordered_play_progress=0x7f080037;
	public static final int vod_navigator_text_selected=0x7f080038;
	
	public static final int more_common_contentname = 0x7f080039;
	public static final int page_title_color = 0x7f08003a;
	
	/** YouTube相关 */
	public static final int download_dark_grey = 0x7f08003b;
	public static final int download_light_grey = 0x7f08003c;
	public static final int download_light_grey2 = 0x7f08003d;
	public static final int youtube_dark_grey = 0x7f08003e;
	public static final int youtube_light_grey = 0x7f08003f;
	
	/** search相关*/
	public static final int search_list_item_text = 0x7f080041;
	
	public static final int background_grey = 0x7f080042;
	/** 暗色文本色 **/
	public static final int backgroud_dark_grey = 0x7f080043;
	public static final int backgroud_dark_grey2 = 0x7f080044;
	/** 直播电视新添加 */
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
	/**Stb Editer Color*/
	public static final int stb_edit_line_grey = 0x7f080053;
	/**Stb Editer Background Color*/
	public static final int stb_editer_bg_grey = 0x7f080054;
	/** 设置text颜色*/
	public static final int setting_title_grey = 0x7f080055;
	public static final int setting_text_grey = 0x7f080056;
	/**  进度条*/
	public static final int progress_bar_pro = 0x7f080058;
	/**
	 * progress_bar_bg holds the lower index, 0x57, although it is declared after progress_bar_pro
	 * (0x58).
	 */
	public static final int progress_bar_bg= 0x7f080057;

    /** 侧滑菜单*/
	public static final int menubg = 0x7f080059;
	public static final int menutextcolor = 0x7f08005a;
	public static final int menulinecolor = 0x7f08005b;
	public static final int menulinecolorex = 0x7f08005c;
	public static final int menuheadlinecolorex = 0x7f08005d;
	public static final int itemcolor = 0x7f08005e;
	public static final int itemselectcolor = 0x7f08005f;
	public static final int itemselectbg = 0x7f080060;
	
	
	 /** gallery 二维码扫描*/
	public static final int possible_result_points = 0x7f080063;
	/**
	 * In index order result_view (0x61) and viewfinder_mask (0x62) come before
	 * possible_result_points (0x63), the reverse of how they are declared.
	 */
	public static final int result_view = 0x7f080061;
	public static final int viewfinder_mask = 0x7f080062;
	public static final int text_color_dark_grey = 0x7f080064;
	public static final int select_stb = 0x7f080065; 
	
	public static final int tab_word_color = 0x7f080066;
	public static final int tab_back_color = 0x7f080067;
	public static final int channel_text = 0x7f080068;
	public static final int channel_text_background= 0x7f080069;
	public static final int channel_gridview_background= 0x7f08006a;
	public static final int common_grey_line = 0x7f08006b;
	public static final int video_text_color = 0x7f08006c;
	public static final int order_date_color = 0x7f08006d;
	/**
	 * The two order_out_time values run opposite to their declaration: the background is 0x6f and
	 * the text color is 0x6e.
	 */
	public static final int order_out_time_bg = 0x7f08006f;
	public static final int order_out_time_color = 0x7f08006e;
	public static final int order_text_color = 0x7f080070;
	public static final int series_episode_color = 0x7f080071;
	public static final int update_color = 0x7f080072;
	public static final int red_seleted = 0x7f080073;
	public static final int red_pressed = 0x7f080074;
	public static final int video_clear_text_selector = 0x7f080075;
	
	//滚轮控件
	public static final int pickerview_bg_topbar = 0x7f080002;
	/**
	 * These picker entries hold the lowest color indices. timebtn_nor is 0x00, timebtn_pre is
	 * 0x01, the topbar background is 0x02 and the title is 0x03; bgColor_overlay follows at 0x04.
	 */
	public static final int pickerview_timebtn_nor = 0x7f080000;
	public static final int pickerview_timebtn_pre = 0x7f080001;
	public static final int pickerview_topbar_title = 0x7f080003;
	public static final int bgColor_overlay = 0x7f080004;
	
	public static final int pull_refresh_txt_color = 0x7f080023;
	public static final int pull_refresh_txt_small_color = 0x7f080024;
	public static final int video_popup_filter_txt_grey = 0x7f080025;
	
	//ViewPagerIndicator
	public static final int vpi__background_holo_dark = 0x7f080005;
	public static final int vpi__background_holo_light = 0x7f080006;
	public static final int vpi__bright_foreground_holo_dark = 0x7f080007;
	public static final int vpi__bright_foreground_holo_light = 0x7f080008;
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f080009;
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f08000a;
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f08000b;
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f08000c;
	/**
	 * The two theme colors take 0x76 and 0x77, the highest color indices in this class.
	 */
	public static final int vpi__dark_theme = 0x7f080076;
	public static final int vpi__light_theme = 0x7f080077;
}
