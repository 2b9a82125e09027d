package com.viewpagerindicator;

/**
 * Dimension IDs use type byte 0x09. pickerview_topbar_height is 2131296256 = 0x7F090000, entry 0.
 * The highest, delete_action_len at 2131296301, is entry 45, so the 46 fields fill 0 to 45. An ID
 * names a dimension, not its pixel size, so resolve it before using it in layout arithmetic.
 */
public final class R$dimen {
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
