/*
 * Mutable menu record; dpId is nullable, and unit, productCode and item default to null.
 */
package com.prirarex.rainbowstone.bean

data class MenuEntity(
    var id: String,
    var dpId: Int?,
    var name: String,
    var tag: String,
    var type: String,
    var unit: String? = null,
    var productCode: String? = null,
    var item: String? = null
)
