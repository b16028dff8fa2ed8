/*
 * Integer view ID resources: center, left and right, plus banner_image_view_id.
 */
package com.prirarex.banner;

public final class R$id {
    public static final int center = 0x7f0900c5;
    public static final int left = 0x7f0901f6;
    public static final int right = 0x7f090305;

    public static final int banner_image_view_id = 0x7f090094;
    private R$id() {}
}
