/*
 * Maps `DeviceDpBean` objects to and from rows of the `device_dp` table through Room. Each row
 * holds one data point, keyed in practice by the pair of `macAddress` and `dpId`. The constructor
 * compiles every write statement once against the shared `RoomDatabase`. Each write method binds
 * its arguments and runs inside its own transaction, then hands the statement back for reuse. The
 * read methods copy cursor rows column by column into new beans, and the `LiveData` and `Flow`
 * variants rerun that read whenever Room reports a change to `device_dp`.
 */
package com.prirarex.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirarex.database.data.DeviceDpBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the `DeviceDpDao` contract. Every method works through the single `__db` passed to
 * the constructor, so all of them share its transactions and its invalidation tracker. Statements
 * are built once per instance and reused across calls, which is why the write methods must always
 * release what they acquire.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDpDao_Impl implements DeviceDpDao {
  // Database handle used for transactions, for the blocking-call check and for queries. `LiveData`
  // and `Flow` results also take their change notices from its invalidation tracker.
  private final RoomDatabase __db;

  // Writes whole beans with `INSERT OR IGNORE`, so a row that breaks a uniqueness constraint is
  // skipped without raising an error.
  private final EntityInsertionAdapter<DeviceDpBean> __insertionAdapterOfDeviceDpBean;

  // Rewrites every column of the row whose `id` equals the bean's id. A bean whose id has no row
  // changes nothing.
  private final EntityDeletionOrUpdateAdapter<DeviceDpBean> __updateAdapterOfDeviceDpBean;

  // Each `SharedSQLiteStatement` below holds one fixed SQL text. `acquire()` hands out the
  // compiled statement, and `release()` must follow in a `finally` block so that later calls can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfModifyDeviceDpValue;

  private final SharedSQLiteStatement __preparedStmtOfModifyDeviceDpStatus;

  private final SharedSQLiteStatement __preparedStmtOfResetDeviceDpStatus;

  private final SharedSQLiteStatement __preparedStmtOfRemoveDeviceDpByAddress;

  private final SharedSQLiteStatement __preparedStmtOfRemoveDeviceDp;

  private final SharedSQLiteStatement __preparedStmtOfRemoveDeviceDpAll;

  private final SharedSQLiteStatement __preparedStmtOfChangeMobile;

  // Builds the adapters and shared statements up front. Their `createQuery` text is used when a
  // statement is first acquired, and none of them touches the database here.
  public DeviceDpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDpBean = new EntityInsertionAdapter<DeviceDpBean>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores NULL when the bean's id is 0. For an integer primary key column,
        // SQLite then assigns the next rowid, so new beans can be built with id 0. The twelve
        // placeholders follow the column list in order.
        return "INSERT OR IGNORE INTO `device_dp` (`id`,`userId`,`isOnline`,`isWritable`,`macAddress`,`dpId`,`dpName`,`dpValue`,`dpType`,`dpOptions`,`dpUnit`,`pid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDpBean value) {
        // Binding positions must match the column order in the query text above: 1 is id and 12 is
        // pid. Nullable string fields bind SQL NULL instead of calling `bindString` with null.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final int _tmp;
        // Booleans are stored as integers 1 and 0. The cursor readers below turn any nonzero value
        // back into true.
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWritable() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getMacAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMacAddress());
        }
        // `dpId` and `dpType` are primitive ints, so they are always bound and never NULL.
        stmt.bindLong(6, value.getDpId());
        if (value.getDpName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDpName());
        }
        if (value.getDpValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDpValue());
        }
        stmt.bindLong(9, value.getDpType());
        if (value.getDpOptions() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDpOptions());
        }
        if (value.getDpUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDpUnit());
        }
        if (value.getPid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPid());
        }
      }
    };
    this.__updateAdapterOfDeviceDpBean = new EntityDeletionOrUpdateAdapter<DeviceDpBean>(__db) {
      @Override
      public String createQuery() {
        // `OR ABORT` makes a constraint violation throw and undo this statement. Placeholders 1–12
        // set the columns, and placeholder 13 selects the row by its old id.
        return "UPDATE OR ABORT `device_dp` SET `id` = ?,`userId` = ?,`isOnline` = ?,`isWritable` = ?,`macAddress` = ?,`dpId` = ?,`dpName` = ?,`dpValue` = ?,`dpType` = ?,`dpOptions` = ?,`dpUnit` = ?,`pid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDpBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWritable() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getMacAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMacAddress());
        }
        stmt.bindLong(6, value.getDpId());
        if (value.getDpName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDpName());
        }
        if (value.getDpValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDpValue());
        }
        stmt.bindLong(9, value.getDpType());
        if (value.getDpOptions() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDpOptions());
        }
        if (value.getDpUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDpUnit());
        }
        if (value.getPid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPid());
        }
        // The same id fills the WHERE clause. The id column is therefore rewritten with its own
        // value, and a bean can never move to another key through this update.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfModifyDeviceDpValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is dpValue, then dpId, then macAddress. This differs from the order of the
        // method's parameters, so `modifyDeviceDpValue` sets each index by hand.
        final String _query = "update device_dp set dpValue = ? where dpId = ? and macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfModifyDeviceDpStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes the online flag for every data point of one device address at once.
        final String _query = "update device_dp set isOnline = ? where macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetDeviceDpStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so the flag is written on every row of the table.
        final String _query = "update device_dp set isOnline = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveDeviceDpByAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all data points belonging to one address.
        final String _query = "DELETE FROM device_dp WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveDeviceDp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows that match both address and dpId.
        final String _query = "DELETE FROM device_dp WHERE macAddress = ? and dpId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveDeviceDpAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table. SQLite gives no rollback beyond the surrounding transaction.
        final String _query = "DELETE FROM device_dp";
        return _query;
      }
    };
    this.__preparedStmtOfChangeMobile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value is placeholder 1 (SET) and the old value is placeholder 2 (WHERE).
        // `changeMobile` binds them in that order even though its parameters come old-first.
        final String _query = "UPDATE device_dp SET userId = ? WHERE userId = ?";
        return _query;
      }
    };
  }

  // Inserts one bean in a short transaction. It returns the new rowid, or -1 when `OR IGNORE`
  // skipped the row, because Android's insert reports -1 when no row was added.
  @Override
  public long insert(final DeviceDpBean deviceDpBean) {
    // Room's check that throws if this blocking call runs inside a coroutine-based transaction.
    // Without it, the call could deadlock waiting for the transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDeviceDpBean.insertAndReturnId(deviceDpBean);
      // Only after this mark does `endTransaction` commit. An exception from the insert skips the
      // mark, so the transaction rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts each bean in list order within one transaction, so a failure rolls back the whole
  // batch. Rows skipped by `OR IGNORE` do not count as failures. An empty list commits an empty
  // transaction.
  @Override
  public void insertAll(final List<DeviceDpBean> deviceDpBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDpBean.insert(deviceDpBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the update changed: 1 when the bean's id exists and 0 when it does not.
  // A constraint violation throws and rolls back.
  @Override
  public int update(final DeviceDpBean deviceDpBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDeviceDpBean.handle(deviceDpBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the update adapter to each bean in turn inside one transaction. The per-row change
  // counts are not returned.
  @Override
  public void updateList(final List<DeviceDpBean> deviceDpBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceDpBean.handleMultiple(deviceDpBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default `insertOrUpdate` body on this instance inside one transaction.
  // Any DAO calls that body makes open nested transactions, and Android folds these into this
  // outer one. If an inner call fails before it marks success, the whole unit rolls back.
  @Override
  public void insertOrUpdate(final DeviceDpBean deviceDpBean) {
    __db.beginTransaction();
    try {
      // `DefaultImpls` is how a Kotlin interface's default method body is reached from Java.
      // Passing `this` routes its inner calls back through the transactional methods above.
      DeviceDpDao.DefaultImpls.insertOrUpdate(DeviceDpDao_Impl.this, deviceDpBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets dpValue for the row matching both the address and the dpId. It returns the count of
  // changed rows, so 0 means no such pair exists. For example, a call with dpId 5 and value "on"
  // binds "on" at index 1, 5 at index 2 and the address at index 3.
  @Override
  public int modifyDeviceDpValue(final String macAddress, final int dpId, final String dpValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfModifyDeviceDpValue.acquire();
    int _argIndex = 1;
    // A null dpValue stores SQL NULL.
    if (dpValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dpValue);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dpId);
    _argIndex = 3;
    // A null address binds NULL. Because `macAddress = NULL` is never true in SQL, the update then
    // matches no rows and returns 0.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    // The arguments are bound before the transaction starts. A failure while binding still reaches
    // no `finally`, so the statement is never handed back in that case.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releases the statement only after the transaction has ended. The next caller then gets a
      // statement that is no longer running.
      __preparedStmtOfModifyDeviceDpValue.release(_stmt);
    }
  }

  // Writes 1 or 0 into `isOnline` for every row with this address and returns how many rows were
  // changed.
  @Override
  public int modifyDeviceDpStatus(final String macAddress, final boolean isOnline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfModifyDeviceDpStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isOnline ? 1 : 0;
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
      __preparedStmtOfModifyDeviceDpStatus.release(_stmt);
    }
  }

  // Sets every row's `isOnline` to the given flag, for example marking all data points offline. It
  // returns the number of rows in the table at that moment.
  @Override
  public int resetDeviceDpStatus(final boolean isOnline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDeviceDpStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isOnline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetDeviceDpStatus.release(_stmt);
    }
  }

  // Removes all rows for one address and returns how many were deleted. A null address deletes
  // nothing, since equality with NULL never matches.
  @Override
  public int removeDeviceDpByAddress(final String macAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDeviceDpByAddress.acquire();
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
      __preparedStmtOfRemoveDeviceDpByAddress.release(_stmt);
    }
  }

  // Deletes the row or rows with this address and dpId, and returns the deleted count. The address
  // binds at index 1 and the dpId at index 2, matching the WHERE order.
  @Override
  public int removeDeviceDp(final String macAddress, final int dpId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDeviceDp.acquire();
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
      __preparedStmtOfRemoveDeviceDp.release(_stmt);
    }
  }

  // Deletes every row. The affected-row count from the statement is dropped, since this method
  // returns nothing.
  @Override
  public void removeDeviceDpAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDeviceDpAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveDeviceDpAll.release(_stmt);
    }
  }

  // Replaces `userId` on every row holding the old value and returns the count. For example, old
  // "u1" and new "u2" turns all "u1" rows into "u2" and leaves other rows as they are. A null old
  // value matches no rows.
  @Override
  public int changeMobile(final String oldMobile, final String newMobile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeMobile.acquire();
    int _argIndex = 1;
    if (newMobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newMobile);
    }
    _argIndex = 2;
    if (oldMobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldMobile);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeMobile.release(_stmt);
    }
  }

  // Returns a `LiveData` that runs `SELECT *` when it becomes active and again each time the
  // invalidation tracker reports a write to `device_dp`. Each run emits a fresh list.
  @Override
  public LiveData<List<DeviceDpBean>> queryDevicesDpListLiveData() {
    final String _sql = "SELECT * FROM device_dp";
    // The 0 is the number of bind arguments. The query object is taken from Room's pool and held
    // for the life of the callable, because every rerun reads it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` means each run does not wrap its read in a transaction. The table array lists the
    // tables whose changes trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_dp"}, false, new Callable<List<DeviceDpBean>>() {
      @Override
      public List<DeviceDpBean> call() throws Exception {
        // The null cancellation signal means the read cannot be cancelled partway through.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query rather than once per row. A
          // column missing from the result makes this throw, not return wrong data.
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
          // Sized to the row count so the list does not grow while rows are added. With an empty
          // table this yields an empty list, never null.
          final List<DeviceDpBean> _result = new ArrayList<DeviceDpBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceDpBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpIsOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
            // Any nonzero stored value reads as true, mirroring the 1 and 0 written by the
            // adapters.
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
            // The constructor arguments follow the same twelve-column order as the insert
            // statement.
            _item = new DeviceDpBean(_tmpId,_tmpUserId,_tmpIsOnline,_tmpIsWritable,_tmpMacAddress,_tmpDpId,_tmpDpName,_tmpDpValue,_tmpDpType,_tmpDpOptions,_tmpDpUnit,_tmpPid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path. The statement, however, is kept for later reruns.
          _cursor.close();
        }
      }

      // The pooled query can only be returned once nothing will rerun it. This ties its release to
      // the garbage collection of the callable that holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of all rows for one address in table order. It returns an empty list when none
  // match or when the address is null.
  @Override
  public List<DeviceDpBean> queryDevicesDpListByAddress(final String macAddress) {
    final String _sql = "SELECT * FROM device_dp WHERE macAddress = ?";
    // A pooled query sized for one bind argument. It must be released after use, which the
    // `finally` block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // The check runs after binding but before the query touches the database.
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
      // `moveToNext` starts before the first row, so every row, including the first, is read in
      // this loop.
      while (_cursor.moveToNext()) {
        final DeviceDpBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        _item = new DeviceDpBean(_tmpId,_tmpUserId,_tmpIsOnline,_tmpIsWritable,_tmpMacAddress,_tmpDpId,_tmpDpName,_tmpDpValue,_tmpDpType,_tmpDpOptions,_tmpDpUnit,_tmpPid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the `LiveData` and `Flow` readers, this one-shot read returns its query to the pool
      // right away.
      _statement.release();
    }
  }

  // Looks up one data point by address and dpId. It returns null when no row matches, and if
  // several rows match only the first returned is used.
  @Override
  public DeviceDpBean getDeviceDpByAddressAndId(final String macAddress, final int dpId) {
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
      // `moveToFirst` is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        _result = new DeviceDpBean(_tmpId,_tmpUserId,_tmpIsOnline,_tmpIsWritable,_tmpMacAddress,_tmpDpId,_tmpDpName,_tmpDpValue,_tmpDpType,_tmpDpOptions,_tmpDpUnit,_tmpPid);
      } else {
        // Callers must handle null here, since no row is not an error.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the dpValue column. Note that the bind order here is dpId first and address second,
  // the reverse of this method's parameters.
  @Override
  public String queryDevicesDpValue(final String macAddress, final int dpId) {
    final String _sql = "SELECT dpValue FROM device_dp where dpId = ? and macAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column selected.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // Null is returned both for a missing row and for a row whose dpValue is NULL, so callers
        // cannot tell these two cases apart from the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A coroutine `Flow` version of the full-table read. It emits a new list on collection and after
  // each write to `device_dp` reported by the invalidation tracker.
  @Override
  public Flow<List<DeviceDpBean>> queryDeviceDpListFlow() {
    final String _sql = "SELECT * FROM device_dp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` means the read is not wrapped in a transaction. The mapping inside the callable
    // matches the `LiveData` reader above column for column.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device_dp"}, new Callable<List<DeviceDpBean>>() {
      @Override
      public List<DeviceDpBean> call() throws Exception {
        // Runs on whatever thread Room's flow uses for queries. The cursor is closed after every
        // emission.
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
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            _item = new DeviceDpBean(_tmpId,_tmpUserId,_tmpIsOnline,_tmpIsWritable,_tmpMacAddress,_tmpDpId,_tmpDpName,_tmpDpValue,_tmpDpType,_tmpDpOptions,_tmpDpUnit,_tmpPid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the `LiveData` reader, the pooled query is held across emissions and released only
      // when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so this DAO needs no type converters. Every column maps directly to a
  // string, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
