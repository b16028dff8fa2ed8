/*
 * Holds one bike self-test result as six component pass/fail flags, plus an id and a creation
 * timestamp.
 */
package com.prirarex.database.data

import java.util.Date

/**
 * The id defaults to 0, and createTime defaults to the current epoch milliseconds when the record
 * is constructed.
 */
data class BikeTestRecord(
    val id: Int = 0,
    val brake: Boolean,           // 刹车
    val controller: Boolean,      // 控制器
    val motor: Boolean,           // 电机
    val uvp: Boolean,             // 欠压
    val communication: Boolean,   // 通信模块
    val accelerator: Boolean,     // 调速手把
    val createTime: Long = Date().time
)
