/*
 * Integer resource IDs for the Banner view's custom XML attributes; each value also appears in
 * R$styleable.Banner, at the position given by the matching Banner_* constant.
 */
package com.prirarex.banner;

public final class R$attr {
    public static final int banner_inch = 0x7f04005a;
    public static final int banner_interval = 0x7f04005b;
    public static final int indicator_gain = 0x7f04022c;
    public static final int indicator_gravity = 0x7f04022d;
    public static final int indicator_margin = 0x7f04022e;
    public static final int indicator_miss = 0x7f04022f;
    public static final int indicator_show = 0x7f040230;
    public static final int indicator_size = 0x7f040231;
    public static final int indicator_space = 0x7f040232;
    public static final int nested_enabled = 0x7f04034a;
    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private R$attr() {}
}
