/*
 * Holds a version with its push type and per-platform download addresses, titles and texts. The
 * iOS fields and code and name are nullable; the Android internal fields are not.
 */
package com.prirarex.rainbowstone.bean

data class UpgradeEntity(
    var code: String?,
    var name: String?,
    var version: String,
    var pushType: Int,
    var iosDownAddress: String?,
    var iosTitle: String?,
    var iosContext: String?,
    var iosTitleEn: String?,
    var iosContextEn: String?,
    var androidInternalDownAddress: String,
    var androidInternalTitle: String,
    var androidInternalContext: String,
    var androidInternalTitleEn: String,
    var androidInternalContextEn: String
)
