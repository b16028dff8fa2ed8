/*
 * Room entity holding one data-point value for a device and user, with the value and its options
 * kept as strings.
 */
package app.device

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows a single row per (macAddress, dpId, userId) triple; id is only a
 * surrogate key.
 */
@Entity(tableName = "device_dp", indices = [Index(value = ["macAddress", "dpId", "userId"], unique = true)])
data class DeviceDpBean(
  @PrimaryKey(autoGenerate = true)
  val id: Int = 0,
  val userId: String,
  var isOnline: Boolean = false,
  val isWritable: Boolean,
  val macAddress: String,
  val dpId: Int,
  val dpName: String,
  val dpValue: String,
  val dpType: Int,
  val dpOptions: String? = null,
  var dpUnit: String? = null,
  var pid: String? = null
)
