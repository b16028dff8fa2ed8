/*
 * Holds one OTA record whose fields all default to empty or zero.
 */
package com.prirarex.rainbowstone.bean

data class OtaInfo(
    val createTime: String = "",
    val filter: String = "",
    val hardware: String = "",
    val hardwareSequence: String = "",
    val id: Long = 0,
    val moduleCode: String = "",
    val productCode: String = "",
    val sequence: String = "",
    val src: String = "",
    val md5: String = "",
    val status: String = "",
    val title: String = "",
    val type: String = "",
    val updateTime: String = "",
    val version: String = "",
    val versionDesc: String = ""
) {
    /**
     * True for any valid record whose type isn't "0", e.g. type "1".
     */
    fun hasNewVersion() = isValid() && type != "0"

    /**
     * Requires version, md5 and type to be non-empty, so an all-default instance fails.
     */
    fun isValid() = version.isNotEmpty() && md5.isNotEmpty() && type.isNotEmpty()
}
