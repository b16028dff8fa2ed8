package com.prirarex.rainbowstone;

/**
 * Holds integer identifiers for named colors: plain hues, button, dialog and permission
 * backgrounds, title and text shades, and a line color, with no behavior besides the constants.
 * Each is a compile-time constant, so changing a value means recompiling every class that reads
 * it, because the number is copied into those classes.
 */
public final class R$color {
    public static final int bg_color = 0x7f060021;
    public static final int bg_permission_color = 0x7f060022;
    public static final int black = 0x7f060024;
    public static final int blue = 0x7f060025;
    public static final int btn_cancel_color = 0x7f06002c;
    public static final int btn_confirm_color = 0x7f06002d;
    public static final int colorDialogBackground = 0x7f060036;
    public static final int colorWhite = 0x7f060037;
    public static final int green = 0x7f060066;
    public static final int line = 0x7f060069;
    public static final int purple_200 = 0x7f06027c;
    public static final int purple_500 = 0x7f06027d;
    public static final int purple_700 = 0x7f06027e;
    public static final int red_color = 0x7f06027f;
    public static final int six3 = 0x7f060286;
    public static final int six6 = 0x7f060287;
    public static final int six9 = 0x7f060288;
    public static final int teal_200 = 0x7f06028f;
    public static final int teal_700 = 0x7f060290;
    public static final int text_Grey = 0x7f060291;
    public static final int title = 0x7f060292;
    public static final int title_color = 0x7f060293;
    public static final int uncheck = 0x7f060296;
    public static final int white = 0x7f060297;
    public static final int yellow_color = 0x7f060298;

    /**
     * The private constructor stops instances, so the class only holds static values.
     */
    private R$color() {
    }
}
