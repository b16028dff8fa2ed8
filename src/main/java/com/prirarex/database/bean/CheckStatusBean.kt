/*
 * Mutable holder for an online flag, its onlineType and lineType.
 */
package com.prirarex.database.bean

data class CheckStatusBean(var isOnline: Boolean, var onlineType: String,       var lineType: Int)
