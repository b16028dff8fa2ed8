/*
 * Implements the Room database for six tables: devices, NFC cards, device data points, recently
 * shared users, bike test records and messages. createOpenHelper builds a RoomOpenHelper delegate
 * that creates, drops and validates those tables for schema version 5, and it stores an identity
 * hash in room_master_table that the helper checks on each open. createInvalidationTracker
 * registers the same six table names so that observers hear of writes, and clearAllTables empties
 * every table in one transaction. Each DAO accessor builds its DAO on first use and caches it in a
 * volatile field under double-checked locking, so all callers share one instance bound to this
 * database.
 */
package com.prirarex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BikeTestRecordDao;
import app.dao.BikeTestRecordDaoImpl;
import app.dao.DeviceDao;
import app.dao.DeviceDaoImpl;
import app.dao.DeviceDpDao;
import app.dao.DeviceDpDaoImpl;
import app.dao.LatelySharedUsersDao;
import app.dao.LatelySharedUsersDaoImpl;
import app.dao.MessageDao;
import app.dao.MessageDataSource;
import app.dao.NfcCardDao;
import app.dao.NfcCardDataSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Caches the DeviceDaoImpl built by createDeviceDao. It is volatile because that method reads it
  // without a lock and must see a fully constructed instance.
  public volatile DeviceDao deviceDao2;

  // Caches the NfcCardDao built by createNfcCardDao and is published the same way as the other DAO
  // fields.
  public volatile NfcCardDataSource nfcCardDao;

  // Caches the DeviceDpDaoImpl built by createDeviceDpDao.
  public volatile DeviceDpDao deviceDpDao;

  // Caches the MessageDao built by createMessageDao. It is read without a lock on the fast path of
  // that method.
  public volatile MessageDataSource devicePdDao;

  // Caches the BikeTestRecordDaoImpl built by createBikeTestRecordDao.
  public volatile BikeTestRecordDao bikeTestRecordDao;

  // Caches the LatelySharedUsersDaoImpl built by createLatelySharedUsersDao.
  public volatile LatelySharedUsersDao latelySharedUsersDao;

  // Builds the low-level SQLite helper for the file named in config. It attaches a RoomOpenHelper
  // callback whose delegate below handles creation, destructive drops, migration hooks and schema
  // validation.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 5 is the schema version that RoomOpenHelper compares with the version stored in the file
    // to choose between create, migrate and plain open. The first hash passed after the delegate
    // must equal the one written into room_master_table, or the identity check fails on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // device is keyed by macAddress alone, so a second row with the same address conflicts
        // with the first. The last four columns are the only nullable ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`macAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `onlineType` TEXT NOT NULL, `lineType` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `isShared` INTEGER NOT NULL, `isSyncedToIot` INTEGER NOT NULL, `pid` TEXT NOT NULL, `bleSecretKey` TEXT, `productModelName` TEXT, `carSN` TEXT, `carVersion` TEXT, PRIMARY KEY(`macAddress`))");
        // nfc_card uses uid as a plain INTEGER primary key with no AUTOINCREMENT, so callers
        // supply or reuse uid values themselves.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nfc_card` (`uid` INTEGER NOT NULL, `macAddress` TEXT NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // device_dp rows get an autoincrement id, while uniqueness of the data itself comes from
        // the index created next.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_dp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL, `macAddress` TEXT NOT NULL, `dpId` INTEGER NOT NULL, `dpName` TEXT NOT NULL, `dpValue` TEXT NOT NULL, `dpType` INTEGER NOT NULL, `dpOptions` TEXT, `dpUnit` TEXT, `pid` TEXT)");
        // The unique index allows at most one row per (macAddress, dpId, userId) triple, so the
        // same dpId may repeat across devices or users but not within one pair.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_dp_macAddress_dpId_userId` ON `device_dp` (`macAddress`, `dpId`, `userId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lately_shared_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `sharedMobile` TEXT NOT NULL, `sharedUserAvatar` TEXT NOT NULL, `sharedTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bike_test_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brake` INTEGER NOT NULL, `controller` INTEGER NOT NULL, `motor` INTEGER NOT NULL, `uvp` INTEGER NOT NULL, `communication` INTEGER NOT NULL, `accelerator` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        // In message_center only id and status are NOT NULL; every other column accepts null, and
        // the validation map below mirrors this with notNull false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_center` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `unique` TEXT, `deviceUnique` TEXT, `seq` TEXT, `endPointType` TEXT, `platform` TEXT, `productId` TEXT, `content` TEXT, `gatherTime` TEXT, `sendTime` TEXT, `serviceTime` TEXT, `ackTime` TEXT, `messageType` TEXT, `echo` TEXT, `ack` TEXT, `version` TEXT, `status` INTEGER NOT NULL)");
        // Room's bookkeeping table holds the identity hash that later opens compare against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 and INSERT OR REPLACE keep exactly one row, so recreating the tables
        // overwrites the stored hash instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4be3b00222659cc9a13993c22c25f21d')");
      }

      // Drops the six entity tables but leaves room_master_table in place; createAllTables
      // rewrites its single row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `device`");
        db.execSQL("DROP TABLE IF EXISTS `nfc_card`");
        db.execSQL("DROP TABLE IF EXISTS `device_dp`");
        db.execSQL("DROP TABLE IF EXISTS `lately_shared_users`");
        db.execSQL("DROP TABLE IF EXISTS `bike_test_record`");
        db.execSQL("DROP TABLE IF EXISTS `message_center`");
        // Registered callbacks are told of the destructive migration only after every table is
        // gone, so they see the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, forwarding the event to each registered
      // callback in the order they were added.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is initialised before user callbacks
        // run, so a callback that queries or observes tables already finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations run, so that a migration altering
      // tables does not trip over them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to be restored after a migration, so this hook is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the live schema with the expected one table by table and returns at the first
      // mismatch, with a message that shows both versions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        // Each Column lists its name, type affinity, notNull flag, primary-key position and
        // default value. For example, macAddress is ("TEXT", true, 1) because it is NOT NULL and
        // the first and only primary-key column, while every other column has position 0.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(15);
        _columnsDevice.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("onlineType", new TableInfo.Column("onlineType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("lineType", new TableInfo.Column("lineType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("isSyncedToIot", new TableInfo.Column("isSyncedToIot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("bleSecretKey", new TableInfo.Column("bleSecretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("productModelName", new TableInfo.Column("productModelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("carSN", new TableInfo.Column("carSN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("carVersion", new TableInfo.Column("carVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // TableInfo.read takes the schema the file actually has. If the table is missing, the info
        // it returns has no columns, so the equality check below fails.
        final TableInfo _existingDevice = TableInfo.read(db, "device");
        // Returning here skips the tables after device, so the failure message names only the
        // first table that differs.
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device(app.device.DeviceBean).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsNfcCard = new HashMap<String, TableInfo.Column>(5);
        _columnsNfcCard.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfcCard.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfcCard.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfcCard.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNfcCard.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNfcCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNfcCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNfcCard = new TableInfo("nfc_card", _columnsNfcCard, _foreignKeysNfcCard, _indicesNfcCard);
        // Same check for nfc_card: uid must be an INTEGER primary key, and all five columns must
        // be NOT NULL, as in the CREATE statement.
        final TableInfo _existingNfcCard = TableInfo.read(db, "nfc_card");
        if (!_infoNfcCard.equals(_existingNfcCard)) {
          return new RoomOpenHelper.ValidationResult(false, "nfc_card(app.device.NfcCard).\n"
                  + " Expected:\n" + _infoNfcCard + "\n"
                  + " Found:\n" + _existingNfcCard);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceDp = new HashMap<String, TableInfo.Column>(12);
        _columnsDeviceDp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("isWritable", new TableInfo.Column("isWritable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("dpId", new TableInfo.Column("dpId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("dpName", new TableInfo.Column("dpName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("dpValue", new TableInfo.Column("dpValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("dpType", new TableInfo.Column("dpType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("dpOptions", new TableInfo.Column("dpOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("dpUnit", new TableInfo.Column("dpUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDp.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDp = new HashSet<TableInfo.ForeignKey>(0);
        // device_dp is the only table with an expected index, so a file lacking the unique index
        // from createAllTables fails validation even when every column matches.
        final HashSet<TableInfo.Index> _indicesDeviceDp = new HashSet<TableInfo.Index>(1);
        // The index must be unique, cover exactly macAddress, dpId and userId in that order, and
        // sort each column ascending, matching the CREATE UNIQUE INDEX statement.
        _indicesDeviceDp.add(new TableInfo.Index("index_device_dp_macAddress_dpId_userId", true, java.util.Arrays.asList("macAddress", "dpId", "userId"), java.util.Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDeviceDp = new TableInfo("device_dp", _columnsDeviceDp, _foreignKeysDeviceDp, _indicesDeviceDp);
        final TableInfo _existingDeviceDp = TableInfo.read(db, "device_dp");
        if (!_infoDeviceDp.equals(_existingDeviceDp)) {
          return new RoomOpenHelper.ValidationResult(false, "device_dp(app.device.DeviceDpBean).\n"
                  + " Expected:\n" + _infoDeviceDp + "\n"
                  + " Found:\n" + _existingDeviceDp);
        }
        final HashMap<String, TableInfo.Column> _columnsLatelySharedUsers = new HashMap<String, TableInfo.Column>(5);
        _columnsLatelySharedUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelySharedUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelySharedUsers.put("sharedMobile", new TableInfo.Column("sharedMobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelySharedUsers.put("sharedUserAvatar", new TableInfo.Column("sharedUserAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatelySharedUsers.put("sharedTime", new TableInfo.Column("sharedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatelySharedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLatelySharedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatelySharedUsers = new TableInfo("lately_shared_users", _columnsLatelySharedUsers, _foreignKeysLatelySharedUsers, _indicesLatelySharedUsers);
        // lately_shared_users is checked next; all five of its columns must be NOT NULL.
        final TableInfo _existingLatelySharedUsers = TableInfo.read(db, "lately_shared_users");
        if (!_infoLatelySharedUsers.equals(_existingLatelySharedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "lately_shared_users(app.device.LatelySharedUsers).\n"
                  + " Expected:\n" + _infoLatelySharedUsers + "\n"
                  + " Found:\n" + _existingLatelySharedUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsBikeTestRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsBikeTestRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeTestRecord.put("brake", new TableInfo.Column("brake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeTestRecord.put("controller", new TableInfo.Column("controller", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeTestRecord.put("motor", new TableInfo.Column("motor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeTestRecord.put("uvp", new TableInfo.Column("uvp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeTestRecord.put("communication", new TableInfo.Column("communication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeTestRecord.put("accelerator", new TableInfo.Column("accelerator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBikeTestRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBikeTestRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBikeTestRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBikeTestRecord = new TableInfo("bike_test_record", _columnsBikeTestRecord, _foreignKeysBikeTestRecord, _indicesBikeTestRecord);
        // bike_test_record has eight INTEGER columns, all NOT NULL, with id as the primary key.
        final TableInfo _existingBikeTestRecord = TableInfo.read(db, "bike_test_record");
        if (!_infoBikeTestRecord.equals(_existingBikeTestRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "bike_test_record(app.device.BikeTestRecord).\n"
                  + " Expected:\n" + _infoBikeTestRecord + "\n"
                  + " Found:\n" + _existingBikeTestRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageCenter = new HashMap<String, TableInfo.Column>(18);
        _columnsMessageCenter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false here must match the missing NOT NULL in the CREATE statement; adding a
        // constraint in only one of the two places makes validation fail.
        _columnsMessageCenter.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("unique", new TableInfo.Column("unique", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("deviceUnique", new TableInfo.Column("deviceUnique", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("seq", new TableInfo.Column("seq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("endPointType", new TableInfo.Column("endPointType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("gatherTime", new TableInfo.Column("gatherTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("sendTime", new TableInfo.Column("sendTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("serviceTime", new TableInfo.Column("serviceTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("ackTime", new TableInfo.Column("ackTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("echo", new TableInfo.Column("echo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("ack", new TableInfo.Column("ack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageCenter.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // status is the only message_center column besides id that is expected to be NOT NULL.
        _columnsMessageCenter.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageCenter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageCenter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageCenter = new TableInfo("message_center", _columnsMessageCenter, _foreignKeysMessageCenter, _indicesMessageCenter);
        final TableInfo _existingMessageCenter = TableInfo.read(db, "message_center");
        if (!_infoMessageCenter.equals(_existingMessageCenter)) {
          return new RoomOpenHelper.ValidationResult(false, "message_center(app.device.Message).\n"
                  + " Expected:\n" + _infoMessageCenter + "\n"
                  + " Found:\n" + _existingMessageCenter);
        }
        // Reached only when all six tables match, so the helper accepts the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4be3b00222659cc9a13993c22c25f21d", "986a6607bdcfb136ae3992356a663272");
    // Passes the context, the file name and the callback above into the helper configuration. The
    // callback is what routes create, upgrade and open events into the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which helper implementation actually opens the
    // file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of the tables is an FTS shadow table and no views are
    // declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes are tracked only for the six tables listed here, so a table added to createAllTables
    // but left out of this list would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","nfc_card","device_dp","lately_shared_users","bike_test_record","message_center");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread before any work starts, because deleting and vacuuming can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes run in one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `nfc_card`");
      _db.execSQL("DELETE FROM `device_dp`");
      _db.execSQL("DELETE FROM `lately_shared_users`");
      _db.execSQL("DELETE FROM `bike_test_record`");
      _db.execSQL("DELETE FROM `message_center`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws, which rolls back when
      // setTransactionSuccessful was never reached.
      super.endTransaction();
      // A full WAL checkpoint moves the logged deletions into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this method was called within an outer
      // transaction, the connection is still in one, so the file is left unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO type to the converter classes its implementation needs, so Room can check that
  // they are supplied when the database is built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDpDao.class, DeviceDpDaoImpl.getRequiredConverters());
    // The key is the NfcCardDataSource interface, while the converter list comes from the
    // NfcCardDao class that createNfcCardDao instantiates.
    _typeConvertersMap.put(NfcCardDataSource.class, NfcCardDao.getRequiredConverters());
    _typeConvertersMap.put(LatelySharedUsersDao.class, LatelySharedUsersDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BikeTestRecordDao.class, BikeTestRecordDaoImpl.getRequiredConverters());
    // As with NFC cards, the MessageDataSource key takes its list from MessageDao, the class
    // createMessageDao builds.
    _typeConvertersMap.put(MessageDataSource.class, MessageDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so no AutoMigrationSpec has to be provided when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so any version change relies on migrations supplied through
    // the configuration or on destructive fallback.
    return Arrays.asList();
  }

  // Returns the single MessageDao for this database, creating it on first call.
  @Override
  public MessageDataSource createMessageDao() {
    // Fast path: once the volatile field is set, callers return without taking the lock.
    if (devicePdDao != null) {
      return devicePdDao;
    } else {
      synchronized(this) {
        // The second check under the lock stops two threads that both saw null from creating two
        // separate instances.
        if(devicePdDao == null) {
          devicePdDao = new MessageDao(this);
        }
        return devicePdDao;
      }
    }
  }

  // Same lazy single-instance pattern as createMessageDao, building a NfcCardDao bound to this
  // database.
  @Override
  public NfcCardDataSource createNfcCardDao() {
    if (nfcCardDao != null) {
      return nfcCardDao;
    } else {
      synchronized(this) {
        if(nfcCardDao == null) {
          nfcCardDao = new NfcCardDao(this);
        }
        return nfcCardDao;
      }
    }
  }

  // Builds and caches one DeviceDaoImpl in deviceDao2, using the same lock on this as the other
  // accessors.
  @Override
  public DeviceDao createDeviceDao() {
    if (deviceDao2 != null) {
      return deviceDao2;
    } else {
      synchronized(this) {
        if(deviceDao2 == null) {
          deviceDao2 = new DeviceDaoImpl(this);
        }
        return deviceDao2;
      }
    }
  }

  // Builds and caches one DeviceDpDaoImpl; concurrent first callers all receive the same instance.
  @Override
  public DeviceDpDao createDeviceDpDao() {
    if (deviceDpDao != null) {
      return deviceDpDao;
    } else {
      synchronized(this) {
        if(deviceDpDao == null) {
          deviceDpDao = new DeviceDpDaoImpl(this);
        }
        return deviceDpDao;
      }
    }
  }

  // Builds and caches one BikeTestRecordDaoImpl using the same double-checked locking.
  @Override
  public BikeTestRecordDao createBikeTestRecordDao() {
    if (bikeTestRecordDao != null) {
      return bikeTestRecordDao;
    } else {
      synchronized(this) {
        if(bikeTestRecordDao == null) {
          bikeTestRecordDao = new BikeTestRecordDaoImpl(this);
        }
        return bikeTestRecordDao;
      }
    }
  }

  // Builds and caches one LatelySharedUsersDaoImpl. Every accessor locks on this, so the first
  // calls to different DAOs also wait on one another, but only until each field is set.
  @Override
  public LatelySharedUsersDao createLatelySharedUsersDao() {
    if (latelySharedUsersDao != null) {
      return latelySharedUsersDao;
    } else {
      synchronized(this) {
        if(latelySharedUsersDao == null) {
          latelySharedUsersDao = new LatelySharedUsersDaoImpl(this);
        }
        return latelySharedUsersDao;
      }
    }
  }
}
