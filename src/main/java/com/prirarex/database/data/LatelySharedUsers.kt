package com.prirarex.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * sharedTime is mutable so an existing row can be re-stamped.
 */
@Entity(tableName = "lately_shared_users_t")
data class LatelySharedUsers(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val userId : String,
    val sharedMobile : String,
    val sharedUserAvatar : String,
    var sharedTime : Long
)
