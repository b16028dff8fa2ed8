package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import app.device.LatelySharedUsers

/** The `lately_shared_users` table: people a bike was recently shared with. SQL in LatelySharedUsersDaoImpl. */
@Dao
interface LatelySharedUsersDao {
    fun insert(user: LatelySharedUsers): Long
    fun update(user: LatelySharedUsers): Int
    fun findByUserAndMobile(userId: String, sharedMobile: String): LatelySharedUsers?
    fun observeAll(): LiveData<List<LatelySharedUsers>>
}
