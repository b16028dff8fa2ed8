package app.device

import androidx.room.Entity
import androidx.room.PrimaryKey

// 最近共享用户 表
@Entity(tableName = "lately_shared_users")
data class LatelySharedUsers(
  @PrimaryKey(autoGenerate = true)
  val id: Int = 0,
  val userId: String,
  val sharedMobile: String,
  val sharedUserAvatar: String,
  var sharedTime: Long
)
