/*
 * Room entity for a device bound to a user; three properties are stored under different column
 * names (deviceType as lineType, serialNumber as carSN, deviceSecret as carVersion), so raw
 * queries must use the column names. The nested DeviceCloudStatus is a plain data class, not a
 * table, carrying the subset of device fields that includes the serial number as carSN.
 */
package app.device

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * macAddress alone is the primary key, so a second row with the same address conflicts whatever
 * its userId; the composite unique index adds a lookup on the (macAddress, userId) pair.
 */
@Entity(tableName = "device", indices = [Index(value = ["macAddress", "userId"], unique = true)])
data class DeviceBean(
  @PrimaryKey(autoGenerate = false)
  val macAddress: String,
  val userId: String,
  val isOnline: Boolean,
  val onlineType: String,
  @ColumnInfo(name = "lineType") val deviceType: Int,
  val deviceName: String,
  var createTime: Long,
  var isChecked: Boolean,
  val isShared: Boolean,
  val isSyncedToIot: Boolean,
  val pid: String,
  val bleSecretKey: String? = null,
  val productModelName: String? = null,
  @ColumnInfo(name = "carSN") var serialNumber: String? = null,
  @ColumnInfo(name = "carVersion") var deviceSecret: String? = null

) {
  // leaves out onlineType, deviceType, serialNumber and deviceSecret; the key is shown as its stored hex
  override fun toString(): String {
    return "DeviceBean(macAddress=$macAddress, userId=$userId, isOnline=$isOnline, deviceName=$deviceName, " +
      "createTime=$createTime, isChecked=$isChecked, isShared=$isShared, isSyncedToIot=$isSyncedToIot, pid=$pid, " +
      "bleSecretKey=$bleSecretKey, productModelName=$productModelName)"
  }

  data class DeviceCloudStatus(
    val macAddress: String,
    val userId: String,
    val deviceName: String,
    var createTime: Long,
    val isShared: Boolean,
    val isSyncedToIot: Boolean,
    val pid: String,
    val carSN: String?
  )

}
