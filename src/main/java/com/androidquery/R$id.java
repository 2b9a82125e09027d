package com.androidquery;

/**
 * Holds one public int constant per view id name and nothing else: no methods, no instance fields,
 * only the implicit public constructor. Each field is a compile-time constant, so the Java
 * compiler copies its number into every class that reads it. Changing a value here changes nothing
 * in classes compiled earlier until they are rebuilt too. The 1418 fields run from center at
 * 2131165184 up to action_settings at 2131166601.
 */
public final class R$id
{
    /**
     * action_settings stands above the name order the rest of the list keeps. Its place in the
     * file has no effect on its value, but keeping new entries in name order makes near-duplicate
     * names easier to spot.
     */
    public static final int action_settings = 2131166601;
    /**
     * Names starting with a capital letter sort before every lowercase name, because uppercase
     * letters come first in character order. Java names are case sensitive, so
     * Dynamic_column_header_rlayout (2131165622) and dynamic_column (2131165623) are separate
     * fields, and a reference must match the capitalisation exactly.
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
    /**
     * The entries numbered 1 to 3 across bookmark_item_fl, img_rlayout, poster_img, rating_rl,
     * rating_txt, rl_del_selected, img_del_selected and title_txt each step by 8. For example,
     * bookmark_item_fl1 is 2131165772, bookmark_item_fl2 is 2131165780 and bookmark_item_fl3 is
     * 2131165788. Only this exact listing makes that spacing true, so reach each one by its field
     * rather than by adding 8.
     */
    public static final int bookmark_item_fl1 = 2131165772;
    public static final int bookmark_item_fl2 = 2131165780;
    public static final int bookmark_item_fl3 = 2131165788;
    public static final int bookmark_lst = 2131165307;
    public static final int bookmark_page_content = 2131165306;
    public static final int bookmark_rlayout = 2131165321;
    public static final int bookmark_sidemenu_imgvew = 2131165323;
    public static final int bookmark_title_rlayout = 2131165322;
    public static final int bookmark_title_txtvew = 2131165324;
    public static final int both = 2131165194;
    public static final int bottom = 2131165190;
    public static final int bottom_btn_bar = 2131165566;
    public static final int bottom_btn_delete = 2131165572;
    public static final int bottom_btn_select = 2131165571;
    public static final int bottom_line = 2131165265;
    /**
     * bottom_line1 to bottom_line10 rise in value but not by a fixed step: 2131165480, 2131165485,
     * 2131165492 and so on, up to 2131165539. Name order puts bottom_line10 right after
     * bottom_line1.
     */
    public static final int bottom_line1 = 2131165480;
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
    public static final int bottom_mask = 2131166592;
    public static final int bright_contrlo_1 = 2131165338;
    public static final int bright_contrlo_2 = 2131165340;
    public static final int bright_dialog_progress = 2131165341;
    public static final int bright_mute = 2131165339;
    public static final int btn = 2131166003;
    public static final int btnAllChannel = 2131166397;
    public static final int btnBack = 2131165342;
    /**
     * btnCancel (2131165771), btnCancle (2131166453), btn_cancel (2131166574) and cancel
     * (2131165248) are four distinct ids. Using the wrong one still compiles but finds a different
     * view, or none.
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
    public static final int btnSideMenu = 2131165309;
    public static final int btnSubmit = 2131165770;
    public static final int btnTvChannel = 2131166390;
    public static final int btnTvPopular = 2131166391;
    /**
     * btn_SideMenu (2131166137), btn_sideMenu (2131166231) and btnSideMenu (2131165309) differ
     * only in case and underscores, yet each holds its own value. They are not interchangeable.
     */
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
    /**
     * Names such as buttom_clear_line, capture_containter and vewpager_fragment_contrainer are
     * kept exactly as written. Every reference has to use the same letters, and renaming a field
     * breaks each place that names it.
     */
    public static final int buttom_clear_line = 2131166267;
    public static final int button_llayout = 2131165957;
    public static final int button_request = 2131165650;
    public static final int cancel = 2131165248;
    public static final int cancel_edit_status_txtvew = 2131165331;
    public static final int capture_containter = 2131166587;
    public static final int capture_crop_layout = 2131166590;
    public static final int capture_preview = 2131166588;
    public static final int capture_scan_line = 2131166591;
    public static final int catch_log_start = 2131166093;
    public static final int catch_log_stop = 2131166094;
    public static final int cb_divided = 2131166090;
    public static final int cb_dlna = 2131166086;
    public static final int cb_dlna_dev = 2131166088;
    public static final int cb_dlna_op = 2131166084;
    public static final int cb_hc100 = 2131166092;
    /**
     * center (2131165184), left (2131165185), right (2131165186) and none (2131165187) hold the
     * lowest values in the class, one after another. Like every other entry, they compare only by
     * number.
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
     * The four setup steps interleave in steps of 3: container_step1 is 2131166104, txt_step1 is
     * 2131166105 and txt_step1_content is 2131166106, and container_step2 follows at 2131166107.
     * The same pattern continues through step 4 at 2131166113 to 2131166115.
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
    /**
     * In value order these five run year, month, day, hour, min, from 2131165965 to 2131165969.
     * Name order scatters them through the file, so their position here says nothing about their
     * order by value.
     */
    public static final int day = 2131165967;
    /**
     * Because each field is a constant, these values can serve as case labels. A switch that mixes
     * ids from this class relies on their values differing, and two equal values would stop it
     * compiling with a duplicate case label.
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
    /**
     * detil_page_content (2131166422) and detail_page (2131166430) are separate ids whose names
     * differ in spelling. Both are kept as they stand, as are the other names containing Detil.
     */
    public static final int detil_live_page_content = 2131166431;
    public static final int detil_page_content = 2131166422;
    public static final int detil_tv_page_content = 2131165467;
    /**
     * devider_positive_negative is spelled as it stands, and references must match it letter for
     * letter.
     */
    public static final int devider_positive_negative = 2131166585;
    public static final int director_txtvew = 2131165407;
    public static final int disabled = 2131165198;
    public static final int district_layout = 2131165275;
    /**
     * downloadSitwchSegment is spelled as it stands, and references must match it letter for
     * letter.
     */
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
    /**
     * edtNewPassword (2131166451) and edt_new_password (2131165238) are distinct ids. The same
     * holds for edtOldPassword and edt_old_password, and for edtConfirmNewPassword and
     * edt_confirm_new_password.
     */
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
     * help_1 through help_12 take the consecutive values 2131165658 to 2131165669. Because names
     * sort as text, help_10, help_11 and help_12 appear between help_1 and help_2 here. Stepping
     * from help_1 by adding an offset holds only while this exact numbering holds.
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
     * iv_keyboard_0 is 2131165825, while iv_keyboard_1 to iv_keyboard_9 run from 2131165815 to
     * 2131165823, so the digit keys do not form a run starting at 0. iv_keyboard_1 plus 5 gives
     * iv_keyboard_6 (2131165820), but iv_keyboard_0 plus 5 gives 2131165830, which is
     * page_container.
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
    public static final int left_ly = 2131166122;
    public static final int left_mask = 2131166593;
    public static final int line = 2131166368;
    public static final int line_1 = 2131165574;
    public static final int line_2 = 2131165578;
    public static final int line_3 = 2131165583;
    public static final int line_Buttom = 2131165881;
    public static final int line_Title = 2131165944;
    public static final int line_bottom = 2131166307;
    /**
     * The line_img series has 01, 02, 03, 06, 07 and 08 only. A loop over 1 to 8 by name finds six
     * fields, not eight.
     */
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
    /**
     * llMb_Likes_contaioner, llRecDirector_contaioner and llRecStars_contaioner are spelled as
     * they stand. A reference written with the usual spelling will not compile against these
     * fields.
     */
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
    public static final int ll_confirm_btn = 2131166369;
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
    public static final int ll_scan = 2131166117;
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
    /**
     * lnDetitTvTodaySchedule is spelled with Detit, unlike its neighbours that use Detil, and must
     * be referenced that way.
     */
    public static final int lnDetitTvTodaySchedule = 2131165451;
    public static final int lnDynamic_column_container = 2131165704;
    public static final int lnHeader = 2131166455;
    public static final int lnHeaderChangePassword = 2131166448;
    public static final int lnHotTvod = 2131165757;
    public static final int lnHotmove = 2131165748;
    /**
     * lnMoveNewReleased (2131165730) and lnMovieNewRelease (2131165738) are different ids that
     * differ by a few letters. Likewise, lnTvodNewRelease (2131165747) and lnTvodNewReleased
     * (2131165739) are different ids.
     */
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
    public static final int max_time = 2131165977;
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
     * num0 is 2131166171, while num1 to num3 are 2131166158 to 2131166160 and num4 is 2131166162.
     * 2131166161 in between belongs to rl_remote_nums2, so num1 plus 3 lands on rl_remote_nums2,
     * not num4. Map each digit through its own field.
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
    public static final int num_del = 2131166172;
    public static final int num_dot = 2131166170;
    public static final int old_method_change_password = 2131165246;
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
    /**
     * recomment_contaioner is spelled as it stands and is unrelated by name to the recommend_
     * entries above it.
     */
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
     * remote_keyboard_btn_digit0 is 2131166208, while digit1 to digit3 are 2131166195 to
     * 2131166197. 2131166198 is remote_keyboard_btn_row3, and digit4 follows at 2131166199. As
     * with num0 to num9, the digits are not a contiguous run from 0.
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
    public static final int restart_preview = 2131165218;
    public static final int result_img = 2131166125;
    public static final int return_scan_result = 2131165219;
    public static final int right = 2131165186;
    public static final int right_line = 2131165266;
    public static final int right_mask = 2131166594;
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
    /**
     * rl_discove_game and rl_rec_directo_header are spelled as they stand. Their related entries
     * use full words, such as game_pht and rec_director_text.
     */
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
    /**
     * search_most_searched_order (2131166249) is not part of the numbered pair
     * search_most_searched_order01 (2131165896) and search_most_searched_order02 (2131165899). The
     * values sit far apart, and so do those of the matching txt fields.
     */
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
    /**
     * By value the tabs run tab_wonderful (2131165671), tab_live, tab_movie, tab_discover, then
     * tab_mine (2131165675). Sorting these ids numerically gives that order, not the name order
     * shown here.
     */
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
    public static final int tg_debug = 2131165367;
    public static final int tg_remember = 2131165843;
    public static final int timepicker = 2131165964;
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
    public static final int top_mask = 2131166589;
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
    /**
     * txt_confrim_binddevice is spelled as it stands, and references must match it letter for
     * letter.
     */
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
    public static final int txt_pair = 2131166370;
    /**
     * txt_pare_my_box and img_pare_my_box share this spelling, while pair_mybox_flayout and
     * pair_mybox_llayout use another. Each name refers only to its own field.
     */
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
    /**
     * updat_series_num_txtvew is spelled as it stands. detail_info_update_series_num_llayout
     * nearby uses the full word, so the two names do not follow one pattern.
     */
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
     * video_detail_popup_wathch_btn_cancel and video_detail_popup_wathch_btn_watch use wathch,
     * while the layout that holds them, video_detail_popup_watch_btn_layout, uses watch.
     * References must follow each name exactly.
     */
    public static final int video_detail_popup_wathch_btn_cancel = 2131166493;
    public static final int video_detail_popup_wathch_btn_watch = 2131166492;
    public static final int video_detail_rec_director_grid = 2131166510;
    public static final int video_detail_rec_stars_grid = 2131166515;
    public static final int video_detail_scrollv = 2131166494;
    public static final int video_detail_tab = 2131166466;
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
    public static final int vod_fragment_layout_posterbg = 2131166595;
    public static final int vod_search_image_poster_detail = 2131166290;
    public static final int vod_search_poster_text_detail = 2131166291;
    public static final int voice_dialog_progress = 2131166600;
    public static final int voice_mute = 2131166597;
    public static final int voice_normal = 2131166598;
    /**
     * voiece_contrlo_1 and voiece_contrlo_2 are spelled as they stand, as are bright_contrlo_1 and
     * bright_contrlo_2. Code that builds these names from parts must reproduce those letters.
     */
    public static final int voiece_contrlo_1 = 2131166596;
    public static final int voiece_contrlo_2 = 2131166599;
    public static final int wbStaticContent = 2131166336;
    /**
     * web_farment_view is spelled as it stands, and references must match it letter for letter.
     */
    public static final int web_farment_view = 2131165475;
    public static final int webview = 2131165223;
    public static final int wifi_download = 2131165576;
    public static final int xingxing_app_arrow = 2131165522;
    public static final int xingxing_app_pht = 2131165520;
    public static final int year = 2131165965;
    public static final int zhihui_app_arrow = 2131165527;
    public static final int zhihui_app_pht = 2131165525;
}
