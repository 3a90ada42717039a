/*
 * Holds named int keys for view attributes, and the int[] tables in R$styleable list these same
 * values so that a custom view can look up its settings through them. Each field is a static final
 * int set from a literal, which makes it a compile-time constant: javac copies the number into
 * every class that reads it, so a changed value here takes effect there only after those classes
 * are recompiled.
 */
package com.solvenia.ct;

/**
 * The class is final and its only constructor is private, so it is never instantiated or
 * subclassed from outside and every member is read statically.
 */
public final class R$attr {
    private R$attr() {
    }

    public static final int anim_direction = 2130968630;
    public static final int anim_duration = 2130968631;

    public static final int barColor = 2130968681;
    public static final int barWeight = 2130968683;

    /**
     * bg_bar_color (2130968701) and bg_color (2130968702) are separate keys; R$styleable lists the
     * first in DoubleHeadedDragonBar and the second in PlayPauseView, so passing one where the
     * other is meant still compiles but reads a different attribute.
     */
    public static final int bg_bar_color = 2130968701;
    public static final int bg_color = 2130968702;
    public static final int border_width = 2130968707;
    public static final int btn_color = 2130968727;
    public static final int button_height = 2130968745;
    public static final int button_width = 2130968746;

    public static final int connectingLineColor = 2130968914;
    public static final int connectingLineWeight = 2130968915;

    public static final int fadeInFadeOut = 2130969105;

    public static final int gap_width = 2130969166;
    public static final int hasProgress = 2130969172;
    public static final int highlightColor = 2130969186;
    public static final int hint = 2130969187;
    public static final int hintColor = 2130969189;

    public static final int left_button_img = 2130969376;
    public static final int lineSpace = 2130969382;
    public static final int loadingColor = 2130969400;

    public static final int maxLength = 2130969460;
    public static final int progress_img = 2130969598;

    public static final int right_button_img = 2130969637;

    public static final int seek_height = 2130969668;
    public static final int space_padding = 2130969724;
    public static final int spb_animated = 2130969726;
    public static final int spb_animated_duration = 2130969727;
    public static final int spb_border_color = 2130969728;
    public static final int spb_border_width = 2130969729;
    public static final int spb_bottom_left_radius = 2130969730;
    public static final int spb_bottom_right_radius = 2130969731;
    public static final int spb_clockwise = 2130969732;
    public static final int spb_max = 2130969733;
    public static final int spb_percent_text_color = 2130969734;
    public static final int spb_percent_text_size = 2130969735;
    public static final int spb_progress = 2130969736;
    public static final int spb_progress_bar_bg_alpha = 2130969737;
    public static final int spb_progress_bar_bg_color = 2130969738;
    public static final int spb_progress_bar_bg_gradient = 2130969739;
    public static final int spb_progress_center_color = 2130969740;
    public static final int spb_progress_colors = 2130969741;
    public static final int spb_progress_end_color = 2130969742;
    public static final int spb_progress_positions = 2130969743;
    public static final int spb_progress_start_color = 2130969744;
    public static final int spb_radius = 2130969745;
    public static final int spb_shape_style = 2130969746;
    public static final int spb_show_percent_sign = 2130969747;
    public static final int spb_show_percent_text = 2130969748;
    public static final int spb_show_shadow = 2130969749;
    public static final int spb_top_left_radius = 2130969750;
    public static final int spb_top_right_radius = 2130969751;

    /**
     * text_color (2130969963) is listed before textAlign (2130969899) although its value is
     * larger, so the source order here does not follow the value order; DoubleHeadedDragonBar
     * takes text_color at index 7 while LyricView takes textColor (2130969943) at its own index 7,
     * two different keys under similar names.
     */
    public static final int text_color = 2130969963;
    public static final int textAlign = 2130969899;
    public static final int textColor = 2130969943;
    public static final int textSize = 2130969961;
    public static final int thumbColorNormal = 2130969971;
    public static final int thumbColorPressed = 2130969972;
    public static final int thumbImageNormal = 2130969977;
    public static final int thumbImagePressed = 2130969978;
    public static final int thumbRadius = 2130969979;
    public static final int tickCount = 2130969988;
    public static final int tickHeight = 2130969989;

    public static final int value_color = 2130970107;

}
