/*
 * Alarm payload; `val` needs backticks because val is a Kotlin keyword.
 */
package com.prirarex.rainbowstone.bean

data class AlarmData (
    var type:String,
    var `val`:String?=null,
    var sn:String
)
