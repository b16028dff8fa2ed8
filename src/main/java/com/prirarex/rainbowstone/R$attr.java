/*
 * Holds integer identifiers for custom attribute names: the sb_ entries cover checked and
 * unchecked colors, border, shadow, indicator and effect settings, and the others cover looping,
 * item count, initial position, line and text styling. Each is a compile-time constant, so a class
 * that reads one gets the number copied in when it is compiled.
 */
package com.prirarex.rainbowstone;

public final class R$attr {
    public static final int canLoop = 0x7f040093;
    public static final int centerTextColor = 0x7f0400a7;
    public static final int drawItemCount = 0x7f040171;
    public static final int flow_line_count = 0x7f0401e2;
    public static final int initPosition = 0x7f040233;
    public static final int is_line_center = 0x7f04023a;
    public static final int lineColor = 0x7f0402af;
    /**
     * From here the sb_ values run without gaps, in the alphabetical order of their names.
     */
    public static final int sb_background = 0x7f0403a3;
    public static final int sb_border_width = 0x7f0403a4;
    public static final int sb_button_color = 0x7f0403a5;
    public static final int sb_checked = 0x7f0403a6;
    public static final int sb_checked_color = 0x7f0403a7;
    public static final int sb_checkedbutton_color = 0x7f0403a8;
    public static final int sb_checkline_color = 0x7f0403a9;
    public static final int sb_checkline_width = 0x7f0403aa;
    public static final int sb_effect_duration = 0x7f0403ab;
    public static final int sb_enable_effect = 0x7f0403ac;
    public static final int sb_shadow_color = 0x7f0403ad;
    public static final int sb_shadow_effect = 0x7f0403ae;
    public static final int sb_shadow_offset = 0x7f0403af;
    public static final int sb_shadow_radius = 0x7f0403b0;
    public static final int sb_show_indicator = 0x7f0403b1;
    public static final int sb_uncheck_color = 0x7f0403b2;
    public static final int sb_uncheckbutton_color = 0x7f0403b3;
    public static final int sb_uncheckcircle_color = 0x7f0403b4;
    public static final int sb_uncheckcircle_radius = 0x7f0403b5;
    public static final int sb_uncheckcircle_width = 0x7f0403b6;
    public static final int textSize = 0x7f040484;
    public static final int topBottomTextColor = 0x7f0404b9;

    /**
     * The private constructor stops instances, so the constants are reached only through the
     * class.
     */
    private R$attr() {
    }
}
