/*
 * Immutable value holder for five strings; equality and copy come from the data class.
 */
package com.prirarex.rainbowstone.bean

data class OtaRequestInfo(
    val hardware: String,
    val moduleCode: String,
    val productCode: String,
    val sn: String,
    val version: String
)
