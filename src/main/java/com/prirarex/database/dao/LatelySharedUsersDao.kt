/*
 * Room data access for lately_shared_users rows. It covers single and bulk insert or update,
 * blocking lookups by userId alone or by userId with sharedMobile, and a LiveData of the whole
 * table that re-emits on each change.
 */
package com.prirarex.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.prirarex.database.data.LatelySharedUsers

@Dao
interface LatelySharedUsersDao {

    /**
     * Returns the new row id, or -1 when a clashing row exists and the insert is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(latelySharedUsers: LatelySharedUsers): Long

    /**
     * Matches the bean by primary key and returns how many rows changed, which is 0 when no row
     * matches.
     */
    @Update
    fun update(latelySharedUsers: LatelySharedUsers): Int

    /**
     * 批量插入
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(latelySharedUsers: List<LatelySharedUsers>)

    /**
     * 批量更新
     */
    @Update
    fun updateList(latelySharedUsers: List<LatelySharedUsers>)

    /**
     *根据分享用户的userId 和接收分享用户的手机号查询是否已经分享过
     * @param userId 分享用户的userId
     * @param sharedMobile 接收分享用户的手机号
     */
    @Query("SELECT * FROM lately_shared_users WHERE userId = :userId AND sharedMobile = :sharedMobile")
    fun queryByUserIdAndSharedMobile(userId: String, sharedMobile: String): LatelySharedUsers?

    /**
     * 根据用户的userId查询所有的分享列表
     * @param userId 用户的userId
     */
    @Query("SELECT * FROM lately_shared_users WHERE userId = :userId")
    fun queryByUserId(userId: String): List<LatelySharedUsers>?

    /**
     * 查询所有 实时监听
     */
    @Query("SELECT * FROM lately_shared_users")
    fun queryAll(): LiveData<List<LatelySharedUsers>?>?



}
