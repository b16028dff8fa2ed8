/*
 * Holds integer identifiers for two popup-window content fade animations.
 */
package com.prirarex.rainbowstone;

public final class R$anim {
    public static final int pop_win_content_fade_in = 0x7f01002e;
    public static final int pop_win_content_fade_out = 0x7f01002f;

    private R$anim() {
    }
}
