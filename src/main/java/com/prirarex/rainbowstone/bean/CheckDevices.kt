/*
 * Fixed pid and sn, plus a catSN that can be reassigned or null.
 */
package com.prirarex.rainbowstone.bean

data class CheckDevices(val pid:String, val sn:String,var catSN:String?)
