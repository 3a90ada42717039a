/*
 * Lists drawable identifiers as int constants, passed wherever a picture, shape or selector is
 * chosen by id. Each is a compile-time constant, so a class that reads one stores the number
 * itself and sees a changed value only after recompiling, and the constants may serve as case
 * labels in a switch over ids. Names that form groups do not promise evenly spaced numbers, so
 * code must pick each drawable through its named field rather than through arithmetic on another
 * id.
 */
package com.solvenia.ct;

/**
 * Final class with only a private constructor: it holds no state and is never instantiated from
 * outside, so each access is static, for example R$drawable.ic_empty (2131230983).
 */
public final class R$drawable {
    private R$drawable() {
    }

    /**
     * bg_add_music through bg_add_music_4 run from 2131230841 to 2131230845, one apart, but the
     * class keeps no such spacing elsewhere, so code that indexes this group should map the index
     * through the five named fields, not add it to bg_add_music.
     */
    public static final int bg_add_music = 2131230841;

    public static final int bg_add_music_1 = 2131230842;

    public static final int bg_add_music_2 = 2131230843;

    public static final int bg_add_music_3 = 2131230844;

    public static final int bg_add_music_4 = 2131230845;

    public static final int bg_lock_screen = 2131230846;

    public static final int bg_main = 2131230847;

    public static final int bg_main_play_list = 2131230848;

    public static final int bg_main_tips = 2131230849;

    public static final int bg_mine = 2131230850;

    public static final int bg_mine_vip = 2131230851;

    public static final int bg_new_user = 2131230852;

    public static final int bg_new_user_button_1 = 2131230853;

    public static final int bg_new_user_button_2 = 2131230854;

    public static final int bg_notification_bar = 2131230855;

    public static final int bg_vip = 2131230856;

    public static final int bg_vip_top = 2131230857;

    /**
     * frame_animation (2131230953) comes 96 after bg_vip_top (2131230857), another sign that a
     * value cannot be worked out from the entry above it.
     */
    public static final int frame_animation = 2131230953;

    public static final int ic_add_music = 2131230954;

    public static final int ic_add_new_menu = 2131230955;

    public static final int ic_add_next_play = 2131230956;

    public static final int ic_add_song_to_menu = 2131230957;

    public static final int ic_add_white = 2131230958;

    /**
     * Normal and select pairs such as ic_alarms_normal (2131230959) and ic_alarms_select
     * (2131230960) are two distinct ids, so switching the state means passing the other field;
     * selector_alarms (2131231250) is a third id whose value has no arithmetic link to either.
     */
    public static final int ic_alarms_normal = 2131230959;

    public static final int ic_alarms_select = 2131230960;

    public static final int ic_ali_pay = 2131230961;

    /**
     * ic_back_home is 2131230963 while ic_ali_pay just above is 2131230961, so even neighboring
     * names can differ by more than one.
     */
    public static final int ic_back_home = 2131230963;

    public static final int ic_complete = 2131230973;

    public static final int ic_crop_add = 2131230974;

    public static final int ic_crop_minus = 2131230975;

    public static final int ic_delete_gray = 2131230976;

    public static final int ic_dialog_bg = 2131230977;

    public static final int ic_dialog_close = 2131230978;

    public static final int ic_dialog_close_gray = 2131230979;

    public static final int ic_down_arrow = 2131230980;

    public static final int ic_down_arrow_theme = 2131230981;

    public static final int ic_dsgb = 2131230982;

    public static final int ic_empty = 2131230983;

    public static final int ic_file = 2131230984;

    public static final int ic_file_audio = 2131230985;

    public static final int ic_flame = 2131230986;

    public static final int ic_fx = 2131230987;

    /**
     * ic_guide_1 to ic_guide_4 are 2131230988 to 2131230991; code that shows them by position
     * should hold these four fields in an array of its own so that the order stays explicit
     * instead of resting on their spacing.
     */
    public static final int ic_guide_1 = 2131230988;

    public static final int ic_guide_2 = 2131230989;

    public static final int ic_guide_3 = 2131230990;

    public static final int ic_guide_4 = 2131230991;

    public static final int ic_home_on = 2131230992;

    public static final int ic_home_un = 2131230993;

    public static final int ic_hot = 2131230994;

    public static final int ic_launcher_background = 2131230996;

    public static final int ic_left_crop = 2131230997;

    public static final int ic_limit_time = 2131230998;

    public static final int ic_location = 2131230999;

    public static final int ic_login_qq = 2131231000;

    public static final int ic_login_wechat = 2131231001;

    public static final int ic_loop_white = 2131231002;

    public static final int ic_lyric = 2131231003;

    public static final int ic_lyric_gray = 2131231004;

    public static final int ic_lyric_normal = 2131231005;

    public static final int ic_lyric_open = 2131231006;

    public static final int ic_main_add_music = 2131231010;

    public static final int ic_main_play = 2131231011;

    public static final int ic_main_share = 2131231012;

    public static final int ic_main_title = 2131231013;

    public static final int ic_menu_add = 2131231014;

    public static final int ic_menu_edit = 2131231015;

    public static final int ic_menu_sort = 2131231016;

    public static final int ic_mine = 2131231017;

    public static final int ic_mine_arrows = 2131231018;

    /**
     * ic_home_on (2131230992) and ic_home_un (2131230993) are adjacent, but ic_mine_on
     * (2131231019) and ic_mine_un (2131231021) are not, because ic_mine_share (2131231020) lies
     * between them; adding one to an "on" id gives the "un" id only by chance.
     */
    public static final int ic_mine_on = 2131231019;

    public static final int ic_mine_share = 2131231020;

    public static final int ic_mine_un = 2131231021;

    public static final int ic_mine_vip = 2131231022;

    public static final int ic_mine_yhxkxy = 2131231023;

    public static final int ic_mine_yhys = 2131231024;

    public static final int ic_mine_yjfk = 2131231025;

    public static final int ic_more = 2131231026;

    public static final int ic_music = 2131231031;

    public static final int ic_my_works = 2131231032;

    public static final int ic_next_song = 2131231033;

    public static final int ic_next_song_white = 2131231034;

    public static final int ic_no_pic = 2131231035;

    public static final int ic_notification_bar_next = 2131231036;

    public static final int ic_notification_bar_pause = 2131231037;

    public static final int ic_notification_bar_play = 2131231038;

    public static final int ic_notification_bar_pre = 2131231039;

    public static final int ic_oauth_qq = 2131231040;

    public static final int ic_oauth_wechat = 2131231041;

    public static final int ic_oval_empty = 2131231042;

    /**
     * ic_pay_type_normal (2131231043) and ic_pay_type_select (2131231044) are linked to
     * selector_pay_type (2131231253) by name only, not by any offset.
     */
    public static final int ic_pay_type_normal = 2131231043;

    public static final int ic_pay_type_select = 2131231044;

    public static final int ic_play_count = 2131231045;

    public static final int ic_play_list = 2131231046;

    public static final int ic_play_pause = 2131231047;

    public static final int ic_play_song = 2131231048;

    public static final int ic_play_song_start = 2131231049;

    public static final int ic_play_song_stop = 2131231050;

    public static final int ic_play_start_white = 2131231051;

    public static final int ic_play_stop_white = 2131231052;

    public static final int ic_play_theme = 2131231053;

    public static final int ic_play_theme_pause = 2131231054;

    /**
     * ic_point_1 and ic_point_2 (2131231055, 2131231056) are drawable ids, distinct from the
     * ivPoint1 to ivPoint4 view ids in R$id whose values start at 2131362224; because both kinds
     * are int, passing one where the other is expected still compiles.
     */
    public static final int ic_point_1 = 2131231055;

    public static final int ic_point_2 = 2131231056;

    public static final int ic_previous_song = 2131231057;

    public static final int ic_previous_song_white = 2131231058;

    public static final int ic_repeat_black = 2131231059;

    public static final int ic_repeat_gray = 2131231060;

    public static final int ic_repeat_one_black = 2131231061;

    public static final int ic_repeat_one_gray = 2131231062;

    public static final int ic_reverse = 2131231063;

    public static final int ic_right_arrows_black = 2131231064;

    public static final int ic_right_arrows_gray = 2131231065;

    public static final int ic_right_crop = 2131231066;

    public static final int ic_ring_tone_normal = 2131231067;

    public static final int ic_ring_tone_select = 2131231068;

    public static final int ic_sc = 2131231069;

    public static final int ic_scan_music = 2131231070;

    /**
     * ic_search is 2131231071 and ic_search_white is 2131231073, a step of two between names that
     * differ only by a suffix.
     */
    public static final int ic_search = 2131231071;

    public static final int ic_search_white = 2131231073;

    public static final int ic_set_ring = 2131231074;

    public static final int ic_share_wechat = 2131231075;

    public static final int ic_shuffle_black = 2131231076;

    public static final int ic_shuffle_gray = 2131231077;

    public static final int ic_slide_right = 2131231078;

    public static final int ic_smile_1 = 2131231079;

    public static final int ic_smile_2 = 2131231080;

    public static final int ic_song_cover = 2131231081;

    public static final int ic_song_list = 2131231082;

    public static final int ic_song_menu_more = 2131231083;

    public static final int ic_song_menu_play = 2131231084;

    public static final int ic_sort_song_menu = 2131231085;

    public static final int ic_szls = 2131231086;

    public static final int ic_tick = 2131231087;

    public static final int ic_tick_theme = 2131231088;

    public static final int ic_tjdgd = 2131231089;

    public static final int ic_video_play = 2131231090;

    public static final int ic_vip_arrows = 2131231092;

    public static final int ic_vip_cxxgnsj = 2131231093;

    public static final int ic_vip_gnwxz = 2131231094;

    public static final int ic_vip_gxdc = 2131231095;

    public static final int ic_vip_label = 2131231096;

    public static final int ic_vip_qcgg = 2131231097;

    public static final int ic_vip_sptqyp = 2131231098;

    public static final int ic_vip_wsyz = 2131231099;

    public static final int ic_vip_zyjfdj = 2131231100;

    public static final int ic_watch_video = 2131231101;

    public static final int ic_wechat_pay = 2131231102;

    public static final int ic_xggqm = 2131231103;

    public static final int ic_xggsm = 2131231104;

    public static final int ic_xysbf = 2131231105;

    public static final int progress_bar_circle = 2131231181;

    public static final int progress_horizontal = 2131231182;

    public static final int progress_horizontal_download = 2131231183;

    public static final int progress_transparent = 2131231185;

    /**
     * seekbar_thumb_black (2131231248) and seekbar_thumb_white (2131231249) sit directly before
     * the selector_ run that begins with selector_alarms at 2131231250.
     */
    public static final int seekbar_thumb_black = 2131231248;

    public static final int seekbar_thumb_white = 2131231249;

    public static final int selector_alarms = 2131231250;

    public static final int selector_pay = 2131231251;

    public static final int selector_pay_attr = 2131231252;

    public static final int selector_pay_type = 2131231253;

    public static final int selector_play = 2131231254;

    public static final int selector_play_tab = 2131231255;

    public static final int selector_ring_tone = 2131231256;

    public static final int selector_set_ringtone = 2131231257;

    public static final int selector_tick = 2131231258;

    public static final int selector_tick_theme = 2131231259;

    public static final int shape_62cd92_55b881_co15 = 2131231260;

    public static final int shape_a5b0be_a10_co10 = 2131231261;

    public static final int shape_a5b0be_a10_co5 = 2131231262;

    /**
     * shape_black_co10 (2131231264) follows shape_a5b0be_a10_co5 (2131231262) with one number
     * between, so the shape_ entries also lack a fixed step.
     */
    public static final int shape_black_co10 = 2131231264;

    public static final int shape_cacdd3_co21 = 2131231266;

    public static final int shape_detail_shade = 2131231268;

    public static final int shape_dfe3e3_co5 = 2131231269;

    public static final int shape_ec396e_co18 = 2131231271;

    public static final int shape_f2f7f7_co10 = 2131231272;

    public static final int shape_f2f7f7_co18 = 2131231273;

    public static final int shape_f2f7f7_co21 = 2131231274;

    public static final int shape_f2f7f7_co23 = 2131231275;

    public static final int shape_f2f7f7_top_co10 = 2131231276;

    public static final int shape_f3f7f7_co10 = 2131231277;

    public static final int shape_f7f8fc_co10 = 2131231278;

    public static final int shape_lock_screen = 2131231279;

    public static final int shape_play_tab_normal = 2131231280;

    public static final int shape_play_tab_select = 2131231281;

    public static final int shape_theme_co14 = 2131231286;

    public static final int shape_theme_co18 = 2131231287;

    public static final int shape_theme_co2 = 2131231288;

    public static final int shape_theme_stroke_co21 = 2131231293;

    public static final int shape_vip_pay_btn = 2131231294;

    public static final int shape_white_bottom_co10 = 2131231295;

    public static final int shape_white_co15 = 2131231297;

    public static final int shape_white_co18 = 2131231298;

    public static final int shape_white_co23 = 2131231299;

    public static final int shape_white_stroke_co21 = 2131231302;

    /**
     * underline is the last field and, at 2131231361, the largest, 59 above
     * shape_white_stroke_co21 (2131231302); a range check written as "between the first and last
     * field" would also accept numbers that match no field here.
     */
    public static final int underline = 2131231361;

}
