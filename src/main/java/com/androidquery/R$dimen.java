package com.androidquery;

/**
 * Dimension IDs use type byte 0x09. Entries 0x00 to 0x2d are all used, so the next free value is
 * 0x7f09002e.
 */
public final class R$dimen {
	/**
	 * The default_ indicator sizes start at 0x05 and end at 0x11. The picker sizes declared
	 * further down hold 0x00 to 0x04.
	 */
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

	// 滚轮
	public static final int pickerview_topbar_height = 0x7f090000;
	public static final int pickerview_topbar_paddingleft = 0x7f090001;
	public static final int pickerview_topbar_paddingright = 0x7f090002;
	public static final int pickerview_topbar_btn_textsize = 0x7f090003;
	public static final int pickerview_topbar_title_textsize = 0x7f090004;

	/** 直播电视排行榜相关 */
	public static final int live_tv_prolistitem_text = 0x7f090012;
	/** 直播电视频道列表单行文字最大大小 */
	public static final int live_tv_channel_listitem_textsize = 0x7f090013;
	public static final int live_tv_pro_detail_textsize1 = 0x7f090014;
	public static final int live_tv_pro_detail_textsize2 = 0x7f090015;
	public static final int live_tv_pro_detail_textsize3 = 0x7f090016;
	public static final int live_tv_pro_detail_textline_spacing = 0x7f090017;

	/** 视频列表视频详情 */
	public static final int video_detail_info_height = 0x7f090018;
	public static final int video_detail_info_textsize = 0x7f090019;

	public static final int video_detail_popup_height = 0x7f09001a;
	public static final int video_detail_popup_textsize = 0x7f09001b;

	public static final int pull_to_refresh_trigger_size = 0x7f09001c;

	public static final int activity_horizontal_margin = 0x7f09001d;
	public static final int activity_vertical_margin = 0x7f09001e;

	/** 侧滑菜单*/
	public static final int shadow_width = 0x7f09001f;
	public static final int layer_width = 0x7f090020;
	/**
	 * offset_width here (0x7f090021) and the attribute offsetWidth (0x7f010047) are separate
	 * resources of different types. The same holds for shadow_width and shadowWidth. Renaming or
	 * renumbering one leaves the other untouched.
	 */
	public static final int offset_width = 0x7f090021;

	public static final int common_title_bar_textsize = 0x7f090022;

	/** 适用于字体大小，栏高，小项状态提示文字，编辑按钮，分割线*/
	public static final int item_height = 0x7f090023;
	public static final int section_div_height =0x7f090024;

	public static final int video_detail_header_height = 0x7f090025;
	public static final int video_detail_header_exit_width = 0x7f090026;

	public static final int video_detail_video_frame_height = 0x7f090027;
	public static final int video_detail_video_tab_height = 0x7f090028;
	public static final int video_detail_video_info_bottombar_height = 0x7f090029;
	public static final int video_detail_rec_grid_spacing = 0x7f09002a;
	public static final int video_detail_rec_grid_item_height = 0x7f09002b;
	public static final int video_detail_rec_grid_item_width = 0x7f09002c;
	public static final int delete_action_len = 0x7f09002d;
}
