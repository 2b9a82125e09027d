package com.talletia.iptvclient.android.jstelcom;

/**
 * Dimension IDs use type byte 0x09. The pickerview dimensions below take indices 0x00 to 0x04.
 */
public final class R$dimen {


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
