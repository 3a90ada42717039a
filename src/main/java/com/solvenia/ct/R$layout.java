/*
 * Holds int identifiers for layout resources, the values passed where a layout is inflated by id.
 * Each is a compile-time constant copied into the reading class, so editing a number here changes
 * callers only after they recompile. Layout ids are plain ints like every other identifier in this
 * package, so the compiler also accepts a view id from R$id where a layout id is wanted; only the
 * choice of an R$layout field keeps the two apart.
 */
package com.solvenia.ct;

/**
 * Final with a private constructor, so it is only read statically, as in R$layout.activity_main
 * (2131558441).
 */
public final class R$layout {
    private R$layout() {
    }

    /**
     * activity_add_edit_song_menu (2131558428) and activity_add_music (2131558429) are adjacent,
     * but activity_extract_audio jumps to 2131558434, so the values leave holes and no layout id
     * can be derived from a neighbor.
     */
    public static final int activity_add_edit_song_menu = 2131558428;

    public static final int activity_add_music = 2131558429;

    public static final int activity_extract_audio = 2131558434;

    public static final int activity_extract_finish = 2131558435;

    public static final int activity_extracting = 2131558436;

    public static final int activity_feedback = 2131558437;

    public static final int activity_guide = 2131558438;

    public static final int activity_lock_screen_play = 2131558439;

    public static final int activity_login = 2131558440;

    public static final int activity_main = 2131558441;

    public static final int activity_manage_song = 2131558442;

    public static final int activity_manage_song_menu = 2131558443;

    public static final int activity_oauth = 2131558444;

    public static final int activity_privacy_setting = 2131558445;

    public static final int activity_recommend_video = 2131558446;

    public static final int activity_scan_result = 2131558448;

    public static final int activity_search = 2131558449;

    public static final int activity_select_video = 2131558450;

    public static final int activity_song_menu_detail = 2131558451;

    public static final int activity_splash = 2131558452;

    public static final int activity_splash_ad = 2131558453;

    public static final int activity_time_close = 2131558454;

    public static final int activity_transparent_login = 2131558455;

    public static final int activity_video_preview = 2131558456;

    public static final int activity_vip = 2131558457;

    public static final int activity_web = 2131558458;

    public static final int dialog_add_to_song_menu = 2131558477;

    public static final int dialog_agreement = 2131558478;

    public static final int dialog_commom_edit = 2131558479;

    public static final int dialog_download = 2131558481;

    public static final int dialog_edit_song_info = 2131558482;

    public static final int dialog_lyrics_error = 2131558484;

    public static final int dialog_lyrics_sync = 2131558485;

    public static final int dialog_new_user = 2131558486;

    public static final int dialog_permission_request = 2131558487;

    public static final int dialog_permission_tips = 2131558488;

    public static final int dialog_play_list = 2131558489;

    public static final int dialog_play_music = 2131558490;

    public static final int dialog_reward_tip = 2131558491;

    public static final int dialog_search_tips = 2131558492;

    public static final int dialog_set_ringtone = 2131558493;

    public static final int dialog_set_song_sort = 2131558494;

    public static final int dialog_song_cover = 2131558495;

    public static final int dialog_song_list = 2131558496;

    public static final int dialog_song_more_action = 2131558497;

    public static final int dialog_subscribe = 2131558498;

    public static final int dialog_time_close = 2131558499;

    public static final int empty_control_video = 2131558502;

    public static final int fragment_all_video = 2131558514;

    public static final int fragment_home = 2131558516;

    public static final int fragment_link_video = 2131558517;

    public static final int fragment_lyric = 2131558518;

    public static final int fragment_main_song = 2131558519;

    public static final int fragment_mine = 2131558520;

    public static final int fragment_play = 2131558521;

    public static final int fragment_web = 2131558523;

    public static final int frangmet_main_song_menu = 2131558524;

    public static final int item_add_to_song_menu = 2131558526;

    public static final int item_all_video = 2131558527;

    public static final int item_audio_format = 2131558528;

    public static final int item_guide = 2131558529;

    public static final int item_main_tab = 2131558531;

    public static final int item_manage_song = 2131558532;

    public static final int item_manage_song_menu = 2131558533;

    public static final int item_mine = 2131558534;

    /**
     * item_notification (2131558536) and item_notification_small (2131558537) are two separate
     * layouts, so code that builds both sizes refers to each field on its own.
     */
    public static final int item_notification = 2131558536;

    public static final int item_notification_small = 2131558537;

    public static final int item_per_image = 2131558538;

    /**
     * item_play (2131558539), item_play_list (2131558540) and item_play_video (2131558541) are
     * three separate layouts with consecutive values; the class makes no promise that adding an
     * offset to item_play reaches the others.
     */
    public static final int item_play = 2131558539;

    public static final int item_play_list = 2131558540;

    public static final int item_play_video = 2131558541;

    public static final int item_privacy_set = 2131558542;

    public static final int item_scan_result = 2131558543;

    public static final int item_search = 2131558544;

    public static final int item_select_video_list = 2131558545;

    public static final int item_select_video_tab = 2131558546;

    public static final int item_set_song_sort = 2131558547;

    public static final int item_song = 2131558548;

    public static final int item_song_list = 2131558549;

    public static final int item_song_menu = 2131558550;

    public static final int item_song_more_action = 2131558551;

    public static final int item_time_close = 2131558552;

    public static final int item_vip = 2131558553;

    public static final int item_vip_function = 2131558554;

    /**
     * popup_select_video (2131558623) lies 69 above item_vip_function (2131558554), and
     * video_layout_cover follows at 2131558667, so the names in order again give uneven steps.
     */
    public static final int popup_select_video = 2131558623;

    public static final int video_layout_cover = 2131558667;

    public static final int view_empty_song = 2131558675;

    public static final int view_empty_song_menu = 2131558676;

    public static final int view_oauth = 2131558677;

    /**
     * widget_standard here (2131558678) and widget_standard in R$xml (2132082693) share a name but
     * not a value, so the class qualifier decides which resource is read and the two cannot be
     * swapped.
     */
    public static final int widget_standard = 2131558678;

}
