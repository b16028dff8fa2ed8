/*
 * Name with a nullable status, meaning status may be absent.
 */
package com.prirarex.rainbowstone.bean

data class BikeTest(
    val name: String,
    val status: String?
)
