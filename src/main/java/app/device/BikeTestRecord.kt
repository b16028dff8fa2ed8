package app.device

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "bike_test_record")
data class BikeTestRecord(
  @PrimaryKey(autoGenerate = true)
  val id: Int = 0,
  val brake: Boolean,
  val controller: Boolean,
  val motor: Boolean,
  val uvp: Boolean,
  val communication: Boolean,
  val accelerator: Boolean,
  val createTime: Long,
)
