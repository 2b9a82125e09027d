package com.viewpagerindicator;

/**
 * Color IDs use type byte 0x08. pickerview_timebtn_nor is 2131230720 = 0x7F080000, entry 0. The
 * highest, vpi__light_theme at 2131230839, is entry 119, so the 120 fields fill 0 to 119. These
 * ints are resource IDs, not ARGB values. They must be resolved through the resources before
 * drawing, or the ID bits themselves get used as a color.
 */
public final class R$color {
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
