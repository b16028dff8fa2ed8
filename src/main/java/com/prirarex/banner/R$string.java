/*
 * Holds the single string resource ID, app_name; it cannot be instantiated.
 */
package com.prirarex.banner;

public final class R$string {
    public static final int app_name = 0x7f1200b0;
    private R$string() {}
}
