/*
 * Defines the Room table device_dp_t, where each row stores one dp entry's id, name, value, type,
 * writability and optional options, unit and pid for a user and MAC address.
 */
package com.prirarex.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device_dp_t")
data class DeviceDpBean(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val userId : String,
    val isOnline : Boolean = false,
    val isWritable : Boolean,
    val macAddress: String,
    val dpId : Int,
    val dpName : String,
    val dpValue : String,
    val dpType : Int,
    val dpOptions : String? = null,
    val dpUnit : String? = null,
    var pid: String? = null
) {
    /**
     * Carries the same fields except the generated id, with a nullable dpId and no defaults.
     */
    data class DeviceDpStatus(
        val userId : String,
        val isOnline : Boolean,
        val isWritable : Boolean,
        var macAddress: String,
        val dpId : Int?,
        val dpName : String,
        val dpValue : String,
        val dpType : Int,
        val dpOptions : String?,
        val dpUnit : String?,

        val  pid:String?
    )
}
