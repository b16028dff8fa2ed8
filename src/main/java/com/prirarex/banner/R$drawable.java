/*
 * Integer resource IDs of the indicator drawables, in gain and miss pairs for the rectangle shapes
 * and the icons.
 */
package com.prirarex.banner;

public final class R$drawable {
    public static final int shape_indicator_rectangle_gain = 0x7f08014e;
    public static final int shape_indicator_rectangle_miss = 0x7f08014f;
    public static final int svg_indicator_icon_gain = 0x7f080150;
    public static final int svg_indicator_icon_miss = 0x7f080151;
    private R$drawable() {}
}
