/*
 * Pairs each custom view's attribute table with index constants: each int[] lists R$attr values,
 * and an index constant such as LyricView_textColor names the slot that holds one of them. A view
 * reads its attributes through the array and then asks for each value at the matching index, so
 * the array order and the index constants must change together. For example, LyricView_textColor
 * is 7, and LyricView[7] is 2130969943, the value of R$attr.textColor.
 */
package com.solvenia.ct;

/**
 * Final with a private constructor; the arrays are static fields rather than constants, so unlike
 * the int fields they are not inlined, and every reader refers to the one array object.
 */
public final class R$styleable {
    private R$styleable() {
    }

    /**
     * DoubleHeadedDragonBar_bg_bar_color is 0, and DoubleHeadedDragonBar[0] is 2130968701, which
     * is R$attr.bg_bar_color; indexes 0 to 8 match the array's nine entries, which rise by value.
     */
    public static final int DoubleHeadedDragonBar_bg_bar_color = 0;

    public static final int DoubleHeadedDragonBar_button_height = 1;

    public static final int DoubleHeadedDragonBar_button_width = 2;

    public static final int DoubleHeadedDragonBar_left_button_img = 3;

    public static final int DoubleHeadedDragonBar_progress_img = 4;

    public static final int DoubleHeadedDragonBar_right_button_img = 5;

    public static final int DoubleHeadedDragonBar_seek_height = 6;

    /**
     * Index 7 here selects 2130969963, R$attr.text_color, while LyricView_textColor, also 7,
     * selects 2130969943 in its own array; equal index numbers mean nothing across tables.
     */
    public static final int DoubleHeadedDragonBar_text_color = 7;

    public static final int DoubleHeadedDragonBar_value_color = 8;

    /**
     * Inserting an attribute anywhere but at the end shifts every later slot, so every index
     * constant after the insertion point would have to be renumbered to keep pointing at its
     * attribute.
     */
    public static final int[] DoubleHeadedDragonBar = {
        2130968701, 2130968745, 2130968746, 2130969376,
        2130969598, 2130969637, 2130969668, 2130969963,
        2130970107,
    };

    public static final int LyricView_fadeInFadeOut = 0;

    public static final int LyricView_highlightColor = 1;

    public static final int LyricView_hint = 2;

    public static final int LyricView_hintColor = 3;

    public static final int LyricView_lineSpace = 4;

    public static final int LyricView_maxLength = 5;

    public static final int LyricView_textAlign = 6;

    public static final int LyricView_textColor = 7;

    public static final int LyricView_textSize = 8;

    public static final int[] LyricView = {
        2130969105, 2130969186, 2130969187, 2130969189,
        2130969382, 2130969460, 2130969899, 2130969943,
        2130969961,
    };

    public static final int PlayPauseView_anim_direction = 0;

    public static final int PlayPauseView_anim_duration = 1;

    /**
     * PlayPauseView_bg_color is 2 and selects 2130968702, R$attr.bg_color, not bg_bar_color
     * (2130968701), which only DoubleHeadedDragonBar lists.
     */
    public static final int PlayPauseView_bg_color = 2;

    public static final int PlayPauseView_border_width = 3;

    public static final int PlayPauseView_btn_color = 4;

    public static final int PlayPauseView_gap_width = 5;

    public static final int PlayPauseView_hasProgress = 6;

    public static final int PlayPauseView_loadingColor = 7;

    public static final int PlayPauseView_space_padding = 8;

    public static final int[] PlayPauseView = {
        2130968630, 2130968631, 2130968702, 2130968707,
        2130968727, 2130969166, 2130969172, 2130969400,
        2130969724,
    };

    public static final int RangeBar_barColor = 0;

    public static final int RangeBar_barWeight = 1;

    public static final int RangeBar_connectingLineColor = 2;

    public static final int RangeBar_connectingLineWeight = 3;

    public static final int RangeBar_thumbColorNormal = 4;

    public static final int RangeBar_thumbColorPressed = 5;

    public static final int RangeBar_thumbImageNormal = 6;

    public static final int RangeBar_thumbImagePressed = 7;

    public static final int RangeBar_thumbRadius = 8;

    public static final int RangeBar_tickCount = 9;

    public static final int RangeBar_tickHeight = 10;

    /**
     * RangeBar has eleven entries, so its indexes run from 0 to 10 and RangeBar_tickHeight, at 10,
     * is the last valid slot; an index of 11 would be out of bounds.
     */
    public static final int[] RangeBar = {
        2130968681, 2130968683, 2130968914, 2130968915,
        2130969971, 2130969972, 2130969977, 2130969978,
        2130969979, 2130969988, 2130969989,
    };

    public static final int SmartProgressBar_spb_animated = 0;

    public static final int SmartProgressBar_spb_animated_duration = 1;

    public static final int SmartProgressBar_spb_border_color = 2;

    public static final int SmartProgressBar_spb_border_width = 3;

    public static final int SmartProgressBar_spb_bottom_left_radius = 4;

    public static final int SmartProgressBar_spb_bottom_right_radius = 5;

    public static final int SmartProgressBar_spb_clockwise = 6;

    public static final int SmartProgressBar_spb_max = 7;

    public static final int SmartProgressBar_spb_percent_text_color = 8;

    public static final int SmartProgressBar_spb_percent_text_size = 9;

    public static final int SmartProgressBar_spb_progress = 10;

    public static final int SmartProgressBar_spb_progress_bar_bg_alpha = 11;

    public static final int SmartProgressBar_spb_progress_bar_bg_color = 12;

    public static final int SmartProgressBar_spb_progress_bar_bg_gradient = 13;

    public static final int SmartProgressBar_spb_progress_center_color = 14;

    public static final int SmartProgressBar_spb_progress_colors = 15;

    public static final int SmartProgressBar_spb_progress_end_color = 16;

    public static final int SmartProgressBar_spb_progress_positions = 17;

    public static final int SmartProgressBar_spb_progress_start_color = 18;

    public static final int SmartProgressBar_spb_radius = 19;

    public static final int SmartProgressBar_spb_shape_style = 20;

    public static final int SmartProgressBar_spb_show_percent_sign = 21;

    public static final int SmartProgressBar_spb_show_percent_text = 22;

    public static final int SmartProgressBar_spb_show_shadow = 23;

    public static final int SmartProgressBar_spb_top_left_radius = 24;

    public static final int SmartProgressBar_spb_top_right_radius = 25;

    /**
     * SmartProgressBar holds twenty-six consecutive values, 2130969726 to 2130969751, so
     * SmartProgressBar_spb_max at 7 picks 2130969733, which is 2130969726 plus 7; that sum works
     * only because these attributes happen to be consecutive.
     */
    public static final int[] SmartProgressBar = {
        2130969726, 2130969727, 2130969728, 2130969729,
        2130969730, 2130969731, 2130969732, 2130969733,
        2130969734, 2130969735, 2130969736, 2130969737,
        2130969738, 2130969739, 2130969740, 2130969741,
        2130969742, 2130969743, 2130969744, 2130969745,
        2130969746, 2130969747, 2130969748, 2130969749,
        2130969750, 2130969751,
    };

}
