/*
 * Describes the Banner attribute set: the Banner array lists attribute IDs from R$attr, and each
 * Banner_* constant is an index into that array.
 */
package com.prirarex.banner;

public final class R$styleable {
    public static final int Banner_banner_inch = 0;
    public static final int Banner_banner_interval = 1;
    public static final int Banner_indicator_gain = 2;
    public static final int Banner_indicator_gravity = 3;
    public static final int Banner_indicator_margin = 4;
    public static final int Banner_indicator_miss = 5;
    public static final int Banner_indicator_show = 6;
    public static final int Banner_indicator_size = 7;
    public static final int Banner_indicator_space = 8;
    public static final int Banner_nested_enabled = 9;

    /**
     * The order must match the Banner_* indices; for example, element 9 is 0x7f04034a, the
     * nested_enabled value in R$attr.
     */
    public static final int[] Banner = {
        0x7f04005a, 0x7f04005b, 0x7f04022c, 0x7f04022d, 0x7f04022e,
        0x7f04022f, 0x7f040230, 0x7f040231, 0x7f040232, 0x7f04034a
    };
    private R$styleable() {}
}
