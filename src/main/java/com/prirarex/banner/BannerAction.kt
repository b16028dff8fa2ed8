/*
 * Defines two string constants naming the banner loop and stop actions.
 */
package com.prirarex.banner

class BannerAction {
    companion object {
        const val ACTION_LOOP = "banner.action.LOOP"
        const val ACTION_STOP = "banner.action.STOP"
    }
}
