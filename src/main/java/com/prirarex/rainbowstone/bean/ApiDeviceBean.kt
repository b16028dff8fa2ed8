/*
 * Wraps the list of Self entries carried under the self property.
 */
package com.prirarex.rainbowstone.bean

data class ApiDeviceBean(
    val self: List<Self>
)
