/*
 * Room data access for BikeTestRecord rows: add one, read all rows newest first by descending id,
 * or clear the table.
 */
package com.prirarex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prirarex.database.data.BikeTestRecord

@Dao
interface BikeTestRecordDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(bikeTestRecord: BikeTestRecord): Long

    @Query("SELECT * FROM BikeTestRecord ORDER BY id DESC")
    fun queryAll(): List<BikeTestRecord>

    @Query("DELETE FROM BikeTestRecord")
    fun deleteAll()
}
