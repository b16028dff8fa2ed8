/*
 * Defaults of empty name and 0 give a no-argument constructor.
 */
package com.prirarex.rainbowstone.bean

data class DeviceDpEnumBean (
    var name: String ="",
    var value: Int = 0,
){}
