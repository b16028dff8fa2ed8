/*
 * Holds one banner entry for the home screen, given by its url.
 */
package com.prirarex.rainbowstone.bean

data class HomeBannerBean(val url: String)
