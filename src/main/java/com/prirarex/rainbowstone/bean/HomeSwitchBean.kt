/*
 * Holds one switch's state; only isOnline can be reassigned after construction.
 */
package com.prirarex.rainbowstone.bean

data class HomeSwitchBean(
    var isOnline: Boolean,
    val address: String,
    val switchName: String,
    val switchValue: Boolean,
    val switchId: Int
)
