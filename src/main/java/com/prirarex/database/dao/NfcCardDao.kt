/*
 * Room data access for NfcCardList rows, tied to a device through macAddress and found by uid or
 * cardNumber. Writes come as single or bulk insert, update, delete, upsert, and column updates for
 * cardName, enable and remoteStatus, either for one device or for the whole table. Reads come as a
 * blocking lookup by uid or as Flows that re-emit whenever the table changes.
 */
package com.prirarex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.prirarex.database.data.NfcCard
import kotlinx.coroutines.flow.Flow

@Dao
interface NfcCardDao {

    /**
     * 插入一张卡，如果已经存在，则忽略
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(nfcCard: NfcCard): Long

    /**
     * 根据UID更改卡的名称
     * */
    @Query("UPDATE NfcCardList SET cardName = :name WHERE macAddress = :macAddress and uid = :uid")
    fun modifyName(macAddress: String, uid: Long, name: String): Int

    /**
     * 更新一张卡
     */
    @Update
    fun update(nfcCard: NfcCard): Int

    /**
     * 批量插入卡
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(nfcCards: List<NfcCard>)

    /**
     * 删除一张
     * */
    @Delete
    fun delete(nfcCard: NfcCard)

    /**
     * 删除所有
     * */
    @Query("DELETE FROM NfcCardList")
    fun deleteAll()

    /**
     * 禁用所有
     * */
    @Query("UPDATE NfcCardList SET enable = 0")
    fun disableAll(): Int

    /**
     * 删除某一个设备所有卡
     * */
    @Query("DELETE FROM NfcCardList WHERE macAddress = :macAddress")
    fun deleteAll(macAddress: String)

    /**
     * 禁用某一个设备下所有卡
     * */
    @Query("UPDATE NfcCardList SET enable = 0 WHERE macAddress = :macAddress")
    fun disableAll(macAddress: String): Int

    /**
     * 设置enable
     * */
    @Query("UPDATE NfcCardList SET enable = :enable WHERE macAddress = :macAddress AND cardNumber = :cardNumber")
    fun modifyEnable(macAddress: String, cardNumber: Int, enable: Boolean): Int

    /**
     * 根据UID查询一张卡
     * */
    @Query("SELECT * FROM NfcCardList WHERE uid = :uid")
    fun queryCard(uid: Long): NfcCard?

    @Query("SELECT * FROM NfcCardList WHERE uid = :uid and macAddress = :macAddress")
    fun queryCardFlow(macAddress: String, uid: Long): Flow<NfcCard?>

    /**
     * Emits an empty list, not null, when the device has no cards, and emits again after any write
     * to NfcCardList.
     */
    @Query("SELECT * FROM NfcCardList WHERE macAddress = :macAddress")
    fun queryNfcCardListFlow(macAddress: String): Flow<List<NfcCard>?>


    @Update
    fun updateList(nfcCards: List<NfcCard>)


    /**
     * REPLACE deletes any clashing row and inserts the new one, so the stored row takes every
     * field from the bean.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(nfcCards: List<NfcCard>)

    @Transaction
    fun insertOrUpdate(nfcCard: NfcCard) {
        // -1 means the IGNORE insert met a stored card, so update rewrites it by primary key
        // instead; both steps share one transaction.
        if (insert(nfcCard) == -1L) {
            update(nfcCard)
        }
    }

    /**
     * Has no WHERE clause, so every card of every device gets the same remoteStatus.
     */
    @Query("UPDATE NfcCardList SET remoteStatus =:remoteStatus")
    fun updateRemoteStatus(remoteStatus: NfcCard.RemoteStatus)

    /**
     * Deletes by each card's primary key, and cards with no stored row are skipped.
     */
    @Delete
    fun deleteList(nfcCards: List<NfcCard>)
}
