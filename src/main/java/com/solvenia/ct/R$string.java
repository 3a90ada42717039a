/*
 * Holds int identifiers for string resources, constants that callers compile in and pass where
 * text is loaded by id. play_mode_loop, play_mode_random and play_mode_repeat are 2131886330 to
 * 2131886332, right after play_mode at 2131886329, yet code choosing among them should name the
 * field, not add an offset to play_mode.
 */
package com.solvenia.ct;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131886108;

    public static final int click_to_unlock = 2131886141;

    public static final int float_lock = 2131886202;

    public static final int float_lock_ticker = 2131886203;

    public static final int float_unlock = 2131886204;

    public static final int lyric_default_hint = 2131886219;

    public static final int main_song_number = 2131886235;

    public static final int new_user_tips = 2131886321;

    public static final int play_mode = 2131886329;

    public static final int play_mode_loop = 2131886330;

    public static final int play_mode_random = 2131886331;

    public static final int play_mode_repeat = 2131886332;

    public static final int play_no_resource = 2131886333;

    public static final int recommend_song_list = 2131886412;

    public static final int scan_result_text = 2131886413;

    public static final int selected_song_menu = 2131886420;

    public static final int unlock_notification = 2131886550;

    public static final int unlock_notification_description = 2131886551;

}
