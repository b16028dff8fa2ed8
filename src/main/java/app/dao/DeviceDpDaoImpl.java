/*
 * Reads and writes rows of the device_dp table, where a row pairs a mac address and a dpId with a
 * name, value, type, options, unit, pid, user id and online and writable flags. The constructor
 * prepares an insertion adapter, an update adapter and seven shared statements over one
 * RoomDatabase. Methods backed by a shared statement acquire it, bind arguments in the order of
 * the SQL placeholders, run it in a transaction of their own and release it afterwards. The read
 * methods build a RoomSQLiteQuery per call and map cursor columns to DeviceDpBean by name.
 * observeAllDevices wraps the same mapping in a Flow that reruns when the table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.DeviceDpBean;
import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDpDaoImpl implements DeviceDpDao {
  // Database that every statement and query here runs against; it also owns the transactions that
  // the write methods begin and end.
  public final RoomDatabase __db;

  // Used by insertDevice; its bind and createQuery below must list the twelve columns in the same
  // order.
  public final EntityInsertionAdapter<DeviceDpBean> __insertionAdapterOfDeviceDpBean;

  // Used by updateDevice; it binds all twelve columns and then the id again for the WHERE clause.
  public final EntityDeletionOrUpdateAdapter<DeviceDpBean> __updateAdapterOfDeviceDpBean;

  // Each SharedSQLiteStatement field holds one fixed SQL text. acquire hands out a compiled
  // statement and release gives it back, so a method must pair the two calls, or the cached
  // statement is not reused.
  public final SharedSQLiteStatement __preparedStmtOfUpdateDpValue;

  public final SharedSQLiteStatement __preparedStmtOfUpdateOnlineStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAllOnlineStatus;

  public final SharedSQLiteStatement __preparedStmtOfDeleteDevicesByMac;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByMacAndDpId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllDevices;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  public DeviceDpDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDpBean = new EntityInsertionAdapter<DeviceDpBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new bean with id 0 gets a key from the database.
        // OR IGNORE skips a row that breaks a constraint instead of throwing.
        return "INSERT OR IGNORE INTO `device_dp` (`id`,`userId`,`isOnline`,`isWritable`,`macAddress`,`dpId`,`dpName`,`dpValue`,`dpType`,`dpOptions`,`dpUnit`,`pid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceDpBean entity) {
        // Null strings are bound as SQL NULL because bindString does not take null. Booleans go in
        // as 1 or 0.
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        final int _tmp = entity.isOnline() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isWritable() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.getMacAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMacAddress());
        }
        statement.bindLong(6, entity.getDpId());
        if (entity.getDpName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDpName());
        }
        if (entity.getDpValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDpValue());
        }
        statement.bindLong(9, entity.getDpType());
        if (entity.getDpOptions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDpOptions());
        }
        if (entity.getDpUnit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDpUnit());
        }
        if (entity.getPid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPid());
        }
      }
    };
    this.__updateAdapterOfDeviceDpBean = new EntityDeletionOrUpdateAdapter<DeviceDpBean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and throw. The row to change is
        // chosen by the id in the WHERE clause, which is the thirteenth placeholder.
        return "UPDATE OR ABORT `device_dp` SET `id` = ?,`userId` = ?,`isOnline` = ?,`isWritable` = ?,`macAddress` = ?,`dpId` = ?,`dpName` = ?,`dpValue` = ?,`dpType` = ?,`dpOptions` = ?,`dpUnit` = ?,`pid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceDpBean entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        final int _tmp = entity.isOnline() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isWritable() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.getMacAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMacAddress());
        }
        statement.bindLong(6, entity.getDpId());
        if (entity.getDpName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDpName());
        }
        if (entity.getDpValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDpValue());
        }
        statement.bindLong(9, entity.getDpType());
        if (entity.getDpOptions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDpOptions());
        }
        if (entity.getDpUnit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDpUnit());
        }
        if (entity.getPid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPid());
        }
        // The thirteenth parameter fills the WHERE clause. A bean whose id matches no row changes
        // nothing, and handle then returns 0.
        statement.bindLong(13, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateDpValue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders run dpValue, dpId, macAddress, so updateDpValue must bind in that order,
        // not in the order of its own parameters.
        final String _query = "update device_dp set dpValue = ? where dpId = ? and macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnlineStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update device_dp set isOnline = ? where macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllOnlineStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of the table gets the same flag.
        final String _query = "update device_dp set isOnline = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDevicesByMac = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM device_dp WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMacAndDpId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM device_dp WHERE macAddress = ? and dpId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDevices = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM device_dp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET placeholder comes first, so the new user id is bound at index 1 and the old one
        // at index 2.
        final String _query = "UPDATE device_dp SET userId = ? WHERE userId = ?";
        return _query;
      }
    };
  }

  // Inserts one row in a transaction of its own and returns the new row id. With OR IGNORE, a row
  // that hits a constraint is skipped without an exception, and the returned id is then -1.
  @Override
  public long insertDevice(final DeviceDpBean device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDeviceDpBean.insertAndReturnId(device);
      // endTransaction commits only after this mark. If the insert throws, the finally block ends
      // the transaction unmarked and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every column of the bean over the row with the same id, and returns how many rows
  // changed.
  @Override
  public int updateDevice(final DeviceDpBean device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfDeviceDpBean.handle(device);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the value of one dp of one device and returns the number of rows changed. The arguments
  // are rebound to SQL order: updateDpValue("AA", 3, "on") binds 1="on", 2=3 and 3="AA".
  @Override
  public int updateDpValue(final String macAddress, final int dpId, final String dpValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDpValue.acquire();
    int _argIndex = 1;
    if (dpValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dpValue);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dpId);
    _argIndex = 3;
    // A null macAddress is bound as NULL. In SQL, macAddress = NULL is never true, so no row is
    // changed and 0 is returned.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it goes back to the
      // shared statement even when execution throws.
      __preparedStmtOfUpdateDpValue.release(_stmt);
    }
  }

  // Marks every dp row of one mac address as online or offline, and returns how many rows changed.
  // A null mac matches nothing and returns 0.
  @Override
  public int updateOnlineStatus(final String macAddress, final boolean isOnline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnlineStatus.acquire();
    int _argIndex = 1;
    final int _tmp = isOnline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOnlineStatus.release(_stmt);
    }
  }

  // Sets the flag on all rows, so the result equals the number of rows in the table, and is 0 for
  // an empty table.
  @Override
  public int updateAllOnlineStatus(final boolean isOnline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllOnlineStatus.acquire();
    int _argIndex = 1;
    final int _tmp = isOnline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllOnlineStatus.release(_stmt);
    }
  }

  // Deletes every dp row of one device and returns the number deleted. A null mac deletes nothing,
  // since NULL never compares equal.
  @Override
  public int deleteDevicesByMac(final String macAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevicesByMac.acquire();
    int _argIndex = 1;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevicesByMac.release(_stmt);
    }
  }

  // Deletes the single dp identified by mac and dpId. The mac is bound first because it comes
  // first in the WHERE clause.
  @Override
  public int deleteByMacAndDpId(final String macAddress, final int dpId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMacAndDpId.acquire();
    int _argIndex = 1;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dpId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMacAndDpId.release(_stmt);
    }
  }

  // The count of deleted rows from executeUpdateDelete is discarded, so callers cannot tell an
  // empty table from a cleared one.
  @Override
  public void deleteAllDevices() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevices.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDevices.release(_stmt);
    }
  }

  // Moves all rows owned by oldUserId to newUserId and returns how many moved. updateUserId("a",
  // "b") binds 1="b" and 2="a". A null oldUserId matches no row, while a null newUserId sets
  // userId to NULL on the matched rows.
  @Override
  public int updateUserId(final String oldUserId, final String newUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
    int _argIndex = 1;
    if (newUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUserId);
    }
    _argIndex = 2;
    if (oldUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldUserId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserId.release(_stmt);
    }
  }

  // Returns a Flow that runs the query when collected and again each time Room reports a change to
  // device_dp. The false argument means the query is not wrapped in a transaction.
  @Override
  public Flow<List<DeviceDpBean>> observeAllDevices() {
    final String _sql = "SELECT * FROM device_dp";
    // The query is acquired once with no arguments and kept for the whole life of the flow. The
    // one-shot reads below, in contrast, release theirs in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_dp"}, new Callable<List<DeviceDpBean>>() {
      @Override
      @NonNull
      public List<DeviceDpBean> call() throws Exception {
        // This runs for each emission. Only the cursor is closed here; the query stays open for
        // the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, not per row. A missing column
          // throws, so SELECT * must return all twelve columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
          final int _cursorIndexOfDpName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpName");
          final int _cursorIndexOfDpValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dpValue");
          final int _cursorIndexOfDpType = CursorUtil.getColumnIndexOrThrow(_cursor, "dpType");
          final int _cursorIndexOfDpOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "dpOptions");
          final int _cursorIndexOfDpUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dpUnit");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<DeviceDpBean> _result = new ArrayList<DeviceDpBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceDpBean _item;
            final int _tmpRecordId;
            _tmpRecordId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpIsOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
            // Any nonzero integer reads as true, matching the 1 or 0 written by bind; a stored 2
            // would also give true.
            _tmpIsOnline = _tmp != 0;
            final boolean _tmpIsWritable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWritable);
            _tmpIsWritable = _tmp_1 != 0;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final int _tmpDpId;
            _tmpDpId = _cursor.getInt(_cursorIndexOfDpId);
            final String _tmpDpName;
            if (_cursor.isNull(_cursorIndexOfDpName)) {
              _tmpDpName = null;
            } else {
              _tmpDpName = _cursor.getString(_cursorIndexOfDpName);
            }
            final String _tmpDpValue;
            if (_cursor.isNull(_cursorIndexOfDpValue)) {
              _tmpDpValue = null;
            } else {
              _tmpDpValue = _cursor.getString(_cursorIndexOfDpValue);
            }
            final int _tmpDpType;
            _tmpDpType = _cursor.getInt(_cursorIndexOfDpType);
            final String _tmpDpOptions;
            if (_cursor.isNull(_cursorIndexOfDpOptions)) {
              _tmpDpOptions = null;
            } else {
              _tmpDpOptions = _cursor.getString(_cursorIndexOfDpOptions);
            }
            final String _tmpDpUnit;
            if (_cursor.isNull(_cursorIndexOfDpUnit)) {
              _tmpDpUnit = null;
            } else {
              _tmpDpUnit = _cursor.getString(_cursorIndexOfDpUnit);
            }
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            // Arguments follow the DeviceDpBean constructor, which takes the columns in the same
            // order as the insert's column list.
            _item = new DeviceDpBean(_tmpRecordId,_tmpUserId,_tmpIsOnline,_tmpIsWritable,_tmpMacAddress,_tmpDpId,_tmpDpName,_tmpDpValue,_tmpDpType,_tmpDpOptions,_tmpDpUnit,_tmpPid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every emission of the flow, so it is released only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the row for this mac and dpId as a DeviceDpBean, or null when none matches. If several
  // rows match, only the first one the cursor yields is read.
  @Override
  public DeviceDpBean findByMacAndDpId(final String macAddress, final int dpId) {
    final String _sql = "SELECT * FROM device_dp WHERE macAddress = ? and dpId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dpId);
    __db.assertNotSuspendingTransaction();
    // The blocking query runs on the calling thread. The second argument, false, leaves the cursor
    // as returned rather than copying it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
      final int _cursorIndexOfDpName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpName");
      final int _cursorIndexOfDpValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dpValue");
      final int _cursorIndexOfDpType = CursorUtil.getColumnIndexOrThrow(_cursor, "dpType");
      final int _cursorIndexOfDpOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "dpOptions");
      final int _cursorIndexOfDpUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dpUnit");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final DeviceDpBean _result;
      if (_cursor.moveToFirst()) {
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpIsOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp != 0;
        final boolean _tmpIsWritable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsWritable);
        _tmpIsWritable = _tmp_1 != 0;
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpDpId;
        _tmpDpId = _cursor.getInt(_cursorIndexOfDpId);
        final String _tmpDpName;
        if (_cursor.isNull(_cursorIndexOfDpName)) {
          _tmpDpName = null;
        } else {
          _tmpDpName = _cursor.getString(_cursorIndexOfDpName);
        }
        final String _tmpDpValue;
        if (_cursor.isNull(_cursorIndexOfDpValue)) {
          _tmpDpValue = null;
        } else {
          _tmpDpValue = _cursor.getString(_cursorIndexOfDpValue);
        }
        final int _tmpDpType;
        _tmpDpType = _cursor.getInt(_cursorIndexOfDpType);
        final String _tmpDpOptions;
        if (_cursor.isNull(_cursorIndexOfDpOptions)) {
          _tmpDpOptions = null;
        } else {
          _tmpDpOptions = _cursor.getString(_cursorIndexOfDpOptions);
        }
        final String _tmpDpUnit;
        if (_cursor.isNull(_cursorIndexOfDpUnit)) {
          _tmpDpUnit = null;
        } else {
          _tmpDpUnit = _cursor.getString(_cursorIndexOfDpUnit);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _result = new DeviceDpBean(_tmpRecordId,_tmpUserId,_tmpIsOnline,_tmpIsWritable,_tmpMacAddress,_tmpDpId,_tmpDpName,_tmpDpValue,_tmpDpType,_tmpDpOptions,_tmpDpUnit,_tmpPid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally because this query serves one call only, unlike the one kept by
      // observeAllDevices.
      _statement.release();
    }
  }

  // Returns every dp row of one device, in cursor order. A null mac or an unknown mac gives an
  // empty list.
  @Override
  public List<DeviceDpBean> getDevicesByMac(final String macAddress) {
    final String _sql = "SELECT * FROM device_dp WHERE macAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfDpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpId");
      final int _cursorIndexOfDpName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpName");
      final int _cursorIndexOfDpValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dpValue");
      final int _cursorIndexOfDpType = CursorUtil.getColumnIndexOrThrow(_cursor, "dpType");
      final int _cursorIndexOfDpOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "dpOptions");
      final int _cursorIndexOfDpUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dpUnit");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final List<DeviceDpBean> _result = new ArrayList<DeviceDpBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceDpBean _item;
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpIsOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp != 0;
        final boolean _tmpIsWritable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsWritable);
        _tmpIsWritable = _tmp_1 != 0;
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpDpId;
        _tmpDpId = _cursor.getInt(_cursorIndexOfDpId);
        final String _tmpDpName;
        if (_cursor.isNull(_cursorIndexOfDpName)) {
          _tmpDpName = null;
        } else {
          _tmpDpName = _cursor.getString(_cursorIndexOfDpName);
        }
        final String _tmpDpValue;
        if (_cursor.isNull(_cursorIndexOfDpValue)) {
          _tmpDpValue = null;
        } else {
          _tmpDpValue = _cursor.getString(_cursorIndexOfDpValue);
        }
        final int _tmpDpType;
        _tmpDpType = _cursor.getInt(_cursorIndexOfDpType);
        final String _tmpDpOptions;
        if (_cursor.isNull(_cursorIndexOfDpOptions)) {
          _tmpDpOptions = null;
        } else {
          _tmpDpOptions = _cursor.getString(_cursorIndexOfDpOptions);
        }
        final String _tmpDpUnit;
        if (_cursor.isNull(_cursorIndexOfDpUnit)) {
          _tmpDpUnit = null;
        } else {
          _tmpDpUnit = _cursor.getString(_cursorIndexOfDpUnit);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _item = new DeviceDpBean(_tmpRecordId,_tmpUserId,_tmpIsOnline,_tmpIsWritable,_tmpMacAddress,_tmpDpId,_tmpDpName,_tmpDpValue,_tmpDpType,_tmpDpOptions,_tmpDpUnit,_tmpPid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored dpValue string for one dp of one device. null comes back both when no row
  // matches and when the row's dpValue is NULL, and callers cannot tell the two apart.
  @Override
  public String getDpValue(final String macAddress, final int dpId) {
    final String _sql = "SELECT dpValue FROM device_dp where dpId = ? and macAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // dpId is bound first here because this WHERE clause names dpId before macAddress, the reverse
    // of findByMacAndDpId.
    _statement.bindLong(_argIndex, dpId);
    _argIndex = 2;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Only one column is selected, so index 0 is read directly without a name lookup.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to an int, a boolean or a String, none of
  // which needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
