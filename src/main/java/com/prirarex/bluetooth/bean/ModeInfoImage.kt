/*
 * Holds a product model's image, names and serial number, all defaulting empty.
 */
package com.prirarex.bluetooth.bean

data class ModeInfoImage(
    var productModelImage: String = "",
    var deviceDefaultName: String = "",
    var productModelName: String = "",
    var sn: String = ""
)
