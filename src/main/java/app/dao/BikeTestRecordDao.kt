package app.dao

import androidx.room.Dao

/** The `bike_test_record` table; it has no queries (self-test results are kept in device_dp). */
@Dao
interface BikeTestRecordDao
