package app.dao

import androidx.room.Dao

/** The `bike_test_record` table. Nothing reads or writes it yet; self-test results live in device_dp. */
@Dao
interface BikeTestRecordDao
