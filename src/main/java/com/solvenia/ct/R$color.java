/*
 * Maps color resource names to int identifiers that callers pass when a color is looked up at run
 * time; nothing in the class ties a name to the color it yields, so callers should refer to the
 * field, never to its number. Every field is a constant set from a literal, so a reading class
 * compiles the number in and must be recompiled if the value here changes.
 */
package com.solvenia.ct;

/**
 * Final with a private constructor, so the fields are only read statically, as in a lookup that
 * takes R$color.white (2131100548).
 */
public final class R$color {
    private R$color() {
    }

    public static final int bg_photo_blue = 2131099681;

    public static final int bg_photo_gray = 2131099682;

    public static final int bg_photo_red = 2131099683;

    public static final int bg_photo_white = 2131099684;

    public static final int black = 2131099685;

    public static final int color_000000_80 = 2131099703;

    public static final int color_001111 = 2131099704;

    public static final int color_111111 = 2131099705;

    public static final int color_24559D = 2131099706;

    public static final int color_29BCE8_12 = 2131099707;

    public static final int color_2A2C2E = 2131099708;

    public static final int color_3073FF = 2131099709;

    /**
     * The values are not evenly spaced: color_30CF63 is 2131099710 but the next field,
     * color_58BE6A, is 2131099712, so no identifier may be computed by adding an offset to a
     * neighbor.
     */
    public static final int color_30CF63 = 2131099710;

    public static final int color_58BE6A = 2131099712;

    public static final int color_5D7095 = 2131099713;

    public static final int color_6B3E08 = 2131099715;

    public static final int color_787E7E = 2131099716;

    public static final int color_7F7F7F_14 = 2131099717;

    public static final int color_83610F = 2131099719;

    public static final int color_959599 = 2131099720;

    public static final int color_999999 = 2131099721;

    public static final int color_9999A3 = 2131099722;

    public static final int color_9E9E9E = 2131099723;

    public static final int color_9E9E9E_20 = 2131099724;

    public static final int color_9E9E9E_50 = 2131099725;

    public static final int color_9EA5AF = 2131099726;

    public static final int color_9EA5AF_10 = 2131099727;

    public static final int color_9EA5AF_7 = 2131099728;

    public static final int color_A0A4A6 = 2131099729;

    public static final int color_A0A4A6_10 = 2131099730;

    public static final int color_A7ACB7 = 2131099731;

    public static final int color_A8EA7C = 2131099732;

    public static final int color_AFB3BD = 2131099733;

    public static final int color_B7BDC3 = 2131099734;

    public static final int color_C6C8CA = 2131099735;

    public static final int color_CDCDCD = 2131099736;

    public static final int color_D0D0D8_10 = 2131099737;

    public static final int color_E39A4E = 2131099738;

    public static final int color_E9E9EF = 2131099739;

    public static final int color_EA1A1A = 2131099740;

    public static final int color_EEEEEE = 2131099741;

    public static final int color_F03D2E = 2131099742;

    public static final int color_F06262 = 2131099743;

    public static final int color_F2F7F7 = 2131099744;

    public static final int color_F4F4FA = 2131099745;

    public static final int color_F6F6F7 = 2131099746;

    public static final int color_F6F6F9 = 2131099747;

    public static final int color_F8F8F8 = 2131099748;

    public static final int color_F9F9F9 = 2131099749;

    public static final int color_FD6401 = 2131099750;

    public static final int color_FEFEFE = 2131099751;

    public static final int color_FF5883_12 = 2131099752;

    public static final int color_FF774E = 2131099753;

    public static final int color_FF9B51 = 2131099754;

    public static final int color_FFB220 = 2131099755;

    public static final int color_FFBE25 = 2131099756;

    public static final int color_FFFFFF_30 = 2131099757;

    public static final int color_line = 2131099758;

    /**
     * color_theme (2131099761), color_theme_10 (2131099762) and color_theme_transparency
     * (2131099763) are three separate identifiers; because all are plain ints, passing one where
     * another is meant still compiles, and only the field chosen decides which resource is read.
     */
    public static final int color_theme = 2131099761;

    public static final int color_theme_10 = 2131099762;

    public static final int color_theme_transparency = 2131099763;

    /**
     * The selector_ and shape_ entries share this class and the int type with the plain colors, so
     * the compiler cannot tell them apart; selector_75373a_111111 (2131100520) and
     * selector_theme_787e7e (2131100522) again leave a gap of two.
     */
    public static final int selector_75373a_111111 = 2131100520;

    public static final int selector_theme_787e7e = 2131100522;

    public static final int selector_theme_black = 2131100523;

    public static final int selector_white_787e7e = 2131100524;

    public static final int shape_ffffff_959595 = 2131100525;

    public static final int style_color = 2131100526;

    public static final int transparent = 2131100537;

    public static final int white = 2131100548;

}
