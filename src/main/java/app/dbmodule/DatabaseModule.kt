/*
 * Wraps the app's single Room database and the reads and writes the rest of the app makes against
 * it. init must run first: it stores the Application, and its resetStatus call launches the first
 * lazy build of the database, upgraded through the four migrations. Reads, and a few key and info
 * writes, run synchronously on the caller's thread. Most other writes are launched fire-and-forget
 * on MainScope, so they finish after the call returns. Writes to dp rows, plus device removal, all
 * go through the single-lane dpWriter, so they run one at a time in the order they were submitted.
 */
package app.dbmodule

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.LatelySharedUsersDao
import app.device.DeviceDpBean
import app.device.NfcCard
import com.prirarex.database.AppDatabase
import com.prirarex.database.bean.CheckStatusBean
import com.prirarex.extension.decodeHex
import com.prirarex.extension.toHex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object DatabaseModule {

    /**
     * Touching database before init has assigned this property throws
     * UninitializedPropertyAccessException, because the lazy builder reads it.
     */
    private lateinit var application: Application
    var pendingName: String = ""
    fun init(application: Application){
        this.application = application
        // Marks every device and dp row offline at startup, so online flags left from a previous
        // run are not shown. Because it runs inside the coroutine, this is normally the first
        // access and builds the database off the main thread.
        resetStatus()
    }

    private object Migration1To2 : Migration(1,2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The new columns are nullable, so existing device rows get NULL for both.
            database.execSQL("ALTER TABLE device  ADD COLUMN bleSecretKey TEXT")
            database.execSQL("ALTER TABLE device  ADD COLUMN productModelName TEXT")
        }
    }

    private object Migration2To3 : Migration(2,3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NOT NULL columns need a DEFAULT when the table already has rows, so every existing
            // device becomes 'ble' with lineType 1.
            database.execSQL("ALTER TABLE device ADD COLUMN onlineType TEXT NOT NULL DEFAULT 'ble'")
            database.execSQL("ALTER TABLE device ADD COLUMN lineType INTEGER NOT NULL DEFAULT 1")
        }
    }

    private object Migration3To4 : Migration(3,4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Dropping before recreating means any message_center rows held at version 3 are
            // discarded. The quotes around 'unique' are needed because unique is an SQL keyword.
            database.execSQL("DROP TABLE IF EXISTS message_center")
            val createMessageCenterSql = "CREATE TABLE message_center("+
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
                    "userId TEXT," +
                    "'unique' TEXT," +
                    "deviceUnique TEXT," +
                    "seq TEXT," +
                    "endPointType TEXT," +
                    "platform TEXT," +
                    "productId TEXT," +
                    "content TEXT," +
                    "gatherTime TEXT," +
                    "sendTime TEXT," +
                    "serviceTime TEXT," +
                    "messageType TEXT," +
                    "ackTime TEXT," +
                    "echo TEXT," +
                    "ack TEXT," +
                    "version TEXT," +
                    "status INTEGER NOT NULL DEFAULT 0" +
                    ")"
            database.execSQL(createMessageCenterSql)
        }
    }

    private object Migration4To5 : Migration(4,5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE device ADD COLUMN carSN TEXT")
            database.execSQL("ALTER TABLE device ADD COLUMN carVersion TEXT")
        }
    }

    /**
     * Room chains these by their start and end versions, so a version 1 file runs all four steps
     * in order to reach version 5.
     */
    private val MIGRATIONS : Array<Migration> = arrayOf(Migration1To2, Migration2To3, Migration3To4, Migration4To5)

    /**
     * Kotlin's default lazy is synchronized, so threads racing on first access still share one
     * AppDatabase instance.
     */
    private val databaseLazy: Lazy<AppDatabase> = lazy {
        val appContext = application
        buildDatabase(appContext.applicationContext)
    }
    val database: AppDatabase
        get() {
            return databaseLazy.value
        }

    /**
     * The database property already compiles to a JVM getDatabase() getter, so this name avoids a
     * signature clash and Java callers see requireDatabase().
     */
    @JvmName("requireDatabase")
    fun getDatabase(): AppDatabase = database

    object EmptyCallback: RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            // nothing to prepare when the database is first created
        }
    }

    fun buildDatabase(appContext: Context): AppDatabase {
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java, "rainbow_stone.db"
        )
            .addCallback(EmptyCallback)
            .addMigrations(*MIGRATIONS)
            .build()
    }

    fun provideLatelySharedUsersDao(database: AppDatabase): LatelySharedUsersDao = database.latelySharedUsersDao()

    fun observeNfcCards(macAddress: String): Flow<List<NfcCard>> = database.nfcCardDao().getCardsByMac(macAddress)

    /**
     * The builder never enables main-thread queries, so Room rejects these synchronous reads if
     * they are called on the main thread.
     */
    fun getNfcCardByUid(id: Long):NfcCard? = database.nfcCardDao().getCardByUid(id)

    fun getCheckStatuses(macAddress: String):List<CheckStatusBean> = database.deviceDao().getStatusByMac(macAddress)

    // One writer for the dp rows' seeding, value updates and deletes: a menu sync reads a bike's rows and writes them back, so a value reported
    // meanwhile waits for it instead of being overwritten by the stale row (and a dp is seeded once)
    val dpWriter = Dispatchers.IO.limitedParallelism(1)

    /**
     * The lookup and the insert or update run as one task on dpWriter, so two calls for the same
     * mac and dpId cannot both see null and insert the row twice.
     */
    fun insertOrUpdateDp(dp: DeviceDpBean){
        MainScope().launch(dpWriter) {
            if (database.deviceDpDao().findByMacAndDpId(dp.macAddress, dp.dpId) == null)
                database.deviceDpDao().insertDevice(dp)
            else database.deviceDpDao().updateDevice(dp)
        }
    }

    fun getDpValueString(macAddress: String, dpId: Int):String? = database.deviceDpDao().getDpValue(macAddress, dpId)

    /**
     * The value is stored as text, so 3.5f is written as "3.5".
     */
    fun modifyDpValueFloat(macAddress: String, dpId: Int, value: Float){
        modifyDpValue(macAddress, dpId, value.toString())
    }

    fun modifyDpValueInt(macAddress: String, dpId: Int, value: Int){
        modifyDpValue(macAddress, dpId, value.toString())
    }

    fun modifyDpValueLong(macAddress: String, dpId: Int, value: Long){
        modifyDpValue(macAddress, dpId, value.toString())
    }

    /**
     * Returns before the update runs, so a getDpValueString call right after may still read the
     * old value. Updates run in the order they were submitted, because each one queues behind any
     * earlier dpWriter tasks.
     */
    fun modifyDpValue(macAddress: String, dpId: Int, dpValue: String){
        MainScope().launch(dpWriter) {
            database.deviceDpDao().updateDpValue(macAddress, dpId, dpValue)
        }
    }

    /**
     * Goes through the Int path, so true is stored as "1" and false as "0".
     */
    fun modifyDpValueBoolean(macAddress: String, dpId: Int, value: Boolean){
        modifyDpValueInt(macAddress, dpId, if (value) 1 else 0)
    }

    fun removeDevice(address: String){
        // Both deletes run in one dpWriter task, so no dp seed or value update can land between
        // them. Each delete is still a separate statement.
        MainScope().launch(dpWriter) {
            database.deviceDao().deleteByMac(address)
            database.deviceDpDao().deleteDevicesByMac(address)
        }
    }

    fun resetStatus(){
        // Runs on plain Dispatchers.IO, not dpWriter, so it can overlap with queued dp writes.
        MainScope().launch(Dispatchers.IO) {
            database.deviceDao().setAllOnline(false)
            database.deviceDpDao().updateAllOnlineStatus(false)
        }
    }

    /**
     * 可以根据mac查询secretKey
     */
    fun getSecretKey(macAddress: String): ByteArray? {
        // The key is stored as hex text. The result is null when no device has this mac or its key
        // was never saved or was cleared.
        val device = database.deviceDao().getDeviceByMac(macAddress)
        val secretKey = device?.bleSecretKey
        return if (secretKey != null){
            secretKey.decodeHex()
        } else null
    }

    /**
     * 可以将secretKey保存到设备
     */
    fun saveSecretKey(macAddress: String, secretKey: ByteArray){
        // Runs synchronously on the caller's thread, unlike the launched writes.
        database.deviceDao().updateBleSecretKey(macAddress, secretKey.toHex())
    }

    /**
     * 清除secretKey
     */
    fun clearSecretKey(macAddress: String){
        database.deviceDao().updateBleSecretKey(macAddress, null)
    }

    /**
     * 保存设备信息
     * @param macAddress 设备的mac地址
     * @param deviceDefaultName 设备的默认名称
     */
    fun saveDeviceInfo(macAddress: String, deviceDefaultName: String, productModelName: String) {
        // Synchronous on the caller's thread, like saveSecretKey.
        database.deviceDao().updateModelAndName(macAddress, deviceDefaultName, productModelName)
    }

    /**
     * 修改设备名称
     * @param address 设备的mac地址
     * @param newName 设备的新名称
     */
    fun changeDeviceName(address: String, newName: String) {
        // Fire-and-forget, so the new name may not be readable yet when this returns.
        MainScope().launch(Dispatchers.IO) {
            database.deviceDao().updateDeviceName(address, newName)
        }
    }

    /**
     * 功能：根据手机号修改所有设备数据，包括绑定设备数据
     */
    fun changeMobile(oldMobile: String, newMobile: String) {
        MainScope().launch(Dispatchers.IO) {
            // The mobile number is the userId, so both device rows and dp rows are rewritten from
            // the old value to the new one.
            database.deviceDao().updateUserId(oldMobile, newMobile)
            database.deviceDpDao().updateUserId(oldMobile, newMobile)
        }

    }

    fun setDeviceOnline(address: String, onlineType: String) {
        MainScope().launch(Dispatchers.IO) {
            // onlineType is recorded only on the device row; dp rows get just the boolean flag.
            database.deviceDao().updateOnlineStatus(address, true, onlineType)
            database.deviceDpDao().updateOnlineStatus(address, true)
        }
    }

    fun setDeviceOffline(address: String, onlineType: String){
        MainScope().launch(Dispatchers.IO) {
            database.deviceDao().updateOnlineStatus(address, false, onlineType)
            database.deviceDpDao().updateOnlineStatus(address, false)
        }
    }

    /**
     * 清除所有数据
     */
    fun clearAllData() {
        MainScope().launch(Dispatchers.IO) {
            database.nfcCardDao().deleteAll()
            // Room does not allow clearAllTables on the main thread, so it runs inside this IO
            // coroutine after the NFC cards are deleted.
            database.clearAllTables()
        }
    }

}
