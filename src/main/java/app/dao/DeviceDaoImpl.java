/*
 * Stores, changes and watches rows of the device table for the DeviceDao interface, using Room on
 * Android. Most blocking writes bind their arguments to a reusable statement, run it inside its
 * own transaction so that a throw rolls it back, and return the number of rows it changed.
 * Blocking reads borrow a pooled query, turn its cursor into a DeviceBean or a smaller bean, and
 * close both in finally. The observe methods return Kotlin flows that run their query again after
 * each write to the device table. Many reads pick the row whose isChecked flag is set, and
 * checkDevice, uncheckAllExcept and checkLatest change that flag.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.DeviceBean;
import app.device.DeviceBean.DeviceCloudStatus;

import com.prirarex.database.bean.CheckDevicesFlow;
import com.prirarex.database.bean.CheckStatusBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDaoImpl implements DeviceDao {
  // Database that every adapter and statement below is built on; each method also opens and ends
  // its transactions on it, so all writes here share one connection's transaction state.
  public final RoomDatabase __db;

  // Binds all fifteen columns of a DeviceBean into an INSERT OR IGNORE; insertDevice and
  // insertDevices both go through it.
  public final EntityInsertionAdapter<DeviceBean> __insertionAdapterOfDeviceBean;

  // Deletes by macAddress alone, so only the key of each bean passed to deleteDevices matters.
  public final EntityDeletionOrUpdateAdapter<DeviceBean> __deletionAdapterOfDeviceBean;

  // Writes every column of a DeviceBean back over the stored row that has the same macAddress.
  public final EntityDeletionOrUpdateAdapter<DeviceBean> __updateAdapterOfDeviceBean;

  // Updates only the subset of columns that DeviceCloudStatus carries, again matched by
  // macAddress.
  public final EntityDeletionOrUpdateAdapter<DeviceCloudStatus> __updateAdapterOfDeviceCloudStatus;

  // Each SharedSQLiteStatement here holds one fixed SQL text; acquire hands out a compiled
  // statement and release returns it, so the statement can be reused while calls do not overlap.
  public final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  public final SharedSQLiteStatement __preparedStmtOfUpdateBleKey;

  // Clears the checked flag on all rows but one; used by uncheckAllExcept.
  public final SharedSQLiteStatement __preparedStmtOfClearOthersChecked;

  public final SharedSQLiteStatement __preparedStmtOfClearAllChecked;

  // Sets the checked flag on a single address; used by checkDevice.
  public final SharedSQLiteStatement __preparedStmtOfCheckDevice;

  // Sets the checked flag on the newest row; used by checkLatest.
  public final SharedSQLiteStatement __preparedStmtOfCheckLatest;

  // Changes isOnline and onlineType together for one address; used by updateOnlineStatus.
  public final SharedSQLiteStatement __preparedStmtOfUpdateOnlineType;

  public final SharedSQLiteStatement __preparedStmtOfUpdateOnline;

  // Sets isOnline on the whole table; used by setAllOnline.
  public final SharedSQLiteStatement __preparedStmtOfSetAllOnline;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSynced;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByMac;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Rewrites the owner id on rows, matching on userId instead of macAddress; used by updateUserId.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateModelAndName;

  public final SharedSQLiteStatement __preparedStmtOfUpdateModel;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLineType;

  // Builds every adapter and statement up front on the same database; each createQuery only
  // supplies SQL text, and the library compiles a statement the first time it is acquired, not
  // here.
  public DeviceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceBean = new EntityInsertionAdapter<DeviceBean>(__db) {
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint, such as a duplicate
        // key, without throwing, so inserting a device that is already stored leaves its row,
        // including isChecked and bleSecretKey, as it was.
        return "INSERT OR IGNORE INTO `device` (`macAddress`,`userId`,`isOnline`,`onlineType`,`lineType`,`deviceName`,`createTime`,`isChecked`,`isShared`,`isSyncedToIot`,`pid`,`bleSecretKey`,`productModelName`,`carSN`,`carVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery: position n here fills the nth
      // column named there, so adding or moving a column means changing both in step.
      public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
        // Each text column binds NULL when its getter returns null, because bindString does not
        // accept a null value.
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // Flags are stored as 1 or 0; the readers below turn any nonzero value back into true.
        final int _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getOnlineType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOnlineType());
        }
        // The value from getDeviceType goes into the lineType column, and every reader below puts
        // lineType back into the same constructor slot, so the pair stays consistent.
        stmt.bindLong(5, value.getDeviceType());
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        // createTime is bound as an integer; observeAllDevices, getAllDevices and checkLatest all
        // sort on it, newest first.
        stmt.bindLong(7, value.getCreateTime());
        final int _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isShared() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3 = value.isSyncedToIot() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getPid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPid());
        }
        if (value.getBleSecretKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBleSecretKey());
        }
        if (value.getProductModelName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductModelName());
        }
        // getSerialNumber fills carSN and the next step has getDeviceSecret fill carVersion; the
        // cursor readers use the same pairings when they rebuild a DeviceBean.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSerialNumber());
        }
        if (value.getDeviceSecret() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceSecret());
        }
      }
    };
    this.__deletionAdapterOfDeviceBean = new EntityDeletionOrUpdateAdapter<DeviceBean>(__db) {
      public String createQuery() {
        // Only the key takes part, so the other fields of the bean may hold any value.
        return "DELETE FROM `device` WHERE `macAddress` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
        // A null macAddress binds NULL, and macAddress = NULL is never true in SQL, so such a bean
        // deletes nothing and raises no error.
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
      }
    };
    this.__updateAdapterOfDeviceBean = new EntityDeletionOrUpdateAdapter<DeviceBean>(__db) {
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; because the WHERE
        // clause matches the bean's own macAddress, a bean whose address is not stored changes
        // nothing and is not inserted.
        return "UPDATE OR ABORT `device` SET `macAddress` = ?,`userId` = ?,`isOnline` = ?,`onlineType` = ?,`lineType` = ?,`deviceName` = ?,`createTime` = ?,`isChecked` = ?,`isShared` = ?,`isSyncedToIot` = ?,`pid` = ?,`bleSecretKey` = ?,`productModelName` = ?,`carSN` = ?,`carVersion` = ? WHERE `macAddress` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final int _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getOnlineType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOnlineType());
        }
        stmt.bindLong(5, value.getDeviceType());
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        stmt.bindLong(7, value.getCreateTime());
        final int _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isShared() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3 = value.isSyncedToIot() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getPid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPid());
        }
        if (value.getBleSecretKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBleSecretKey());
        }
        if (value.getProductModelName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductModelName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSerialNumber());
        }
        if (value.getDeviceSecret() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceSecret());
        }
        // Placeholder 16 is the WHERE key; it gets the same macAddress as placeholder 1, so the
        // SET of macAddress leaves the key unchanged.
        if (value.getMacAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMacAddress());
        }
      }
    };
    this.__updateAdapterOfDeviceCloudStatus = new EntityDeletionOrUpdateAdapter<DeviceCloudStatus>(__db) {
      public String createQuery() {
        // Only eight columns are set; isOnline, onlineType, lineType, isChecked, bleSecretKey,
        // productModelName and carVersion keep their stored values through a partial update.
        return "UPDATE OR ABORT `device` SET `macAddress` = ?,`userId` = ?,`deviceName` = ?,`createTime` = ?,`isShared` = ?,`isSyncedToIot` = ?,`pid` = ?,`carSN` = ? WHERE `macAddress` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, DeviceCloudStatus value) {
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        stmt.bindLong(4, value.getCreateTime());
        final int _tmp = value.isShared() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isSyncedToIot() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getPid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPid());
        }
        // getCarSN fills carSN here, the same column that DeviceBean fills from getSerialNumber.
        if (value.getCarSN() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCarSN());
        }
        // Placeholder 9 is the WHERE key, matched against the stored macAddress.
        if (value.getMacAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMacAddress());
        }
      }
    };
    this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // SET comes before WHERE, so the new name is placeholder 1 and the address placeholder 2;
        // updateDeviceName binds them in that order.
        final String _query = "UPDATE device SET deviceName = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBleKey = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "UPDATE device SET bleSecretKey = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearOthersChecked = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // A comparison with NULL yields NULL, so binding a null keepMac clears no row, and a row
        // whose own macAddress is NULL is never cleared by this statement either.
        final String _query = "UPDATE device SET isChecked = 0 WHERE macAddress != ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllChecked = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // No WHERE clause, so every row's checked flag becomes 0.
        final String _query = "UPDATE device SET isChecked = 0";
        return _query;
      }
    };
    this.__preparedStmtOfCheckDevice = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Sets the flag on one row and leaves the others alone; it does not clear any other row.
        final String _query = "UPDATE device SET isChecked = 1 WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCheckLatest = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // The inner select sorts by createTime newest first and keeps one address, and the outer
        // IN sets the flag on the row with that address. Example: row A with createTime 100 and
        // row B with 250 give B, so B gets isChecked = 1. When rows tie on the greatest
        // createTime, SQLite chooses which one.
        final String _query = "UPDATE device SET isChecked = 1 WHERE macAddress IN (SELECT macAddress FROM ( select macAddress from device order by createTime desc limit 1) AS a )";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnlineType = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Sets both columns in one statement, so a reader never sees a new isOnline with an old
        // onlineType.
        final String _query = "UPDATE device SET isOnline = ?,onlineType = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnline = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "UPDATE device SET isOnline = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllOnline = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // No WHERE clause, so every row gets the same isOnline value.
        final String _query = "UPDATE device SET isOnline = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSynced = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "UPDATE device SET isSyncedToIot = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMac = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // The address is the only condition, so at most the rows holding that address are removed.
        final String _query = "DELETE FROM device WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // No WHERE clause; every row in the table is removed.
        final String _query = "DELETE FROM device";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Matches on userId, so one call moves every row owned by the old id; the new id is
        // placeholder 1 and the old id placeholder 2.
        final String _query = "UPDATE device SET userId = ? WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModelAndName = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // productModelName is placeholder 1, deviceName 2 and the address 3, which is the order
        // updateModelAndName binds them in.
        final String _query = "UPDATE device SET productModelName = ?,deviceName = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModel = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "UPDATE device SET productModelName = ? WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLineType = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // lineType is placeholder 1 and the address placeholder 2.
        final String _query = "UPDATE device SET lineType = ? WHERE macAddress = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column is a string, an integer or a 0/1 flag that this
  // class converts inline, so no type converter class has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertDevices(final List<DeviceBean> devices) {
    // Fails fast when the caller is inside a suspending Room transaction, where a blocking call on
    // this thread could deadlock; each blocking method here starts the same way.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if inserting any one of them throws, endTransaction runs
    // without setTransactionSuccessful and the rows already inserted from this list are rolled
    // back too.
    __db.beginTransaction();
    try {
      // Runs INSERT OR IGNORE once per element, so duplicates inside the list and devices already
      // stored are skipped without error; an empty list inserts nothing and commits an empty
      // transaction.
      __insertionAdapterOfDeviceBean.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevices(final List<DeviceBean> devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each bean by its macAddress; handleMultiple counts the rows removed, but that
      // count is discarded because the method returns nothing.
      __deletionAdapterOfDeviceBean.handleMultiple(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void partialUpdateDevices(final List<DeviceCloudStatus> devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies each partial update by macAddress in one transaction; a DeviceCloudStatus whose
      // address is not stored changes nothing, and a constraint violation throws and rolls back
      // the whole list.
      __updateAdapterOfDeviceCloudStatus.handleMultiple(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Renames one device and returns the number of rows changed: 1 when the address is stored, 0
  // when it is not or when macAddress is null.
  @Override
  public int updateDeviceName(final String macAddress, final String deviceName) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block below returns it after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
    int _argIndex = 1;
    // Binding follows the SQL, not the argument list: deviceName is placeholder 1 because SET
    // comes before WHERE, even though it is the second argument.
    if (deviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceName);
    }
    _argIndex = 2;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    // The transaction opens after binding; setTransactionSuccessful is reached only when
    // executeUpdateDelete returns, so a throw there makes endTransaction roll the change back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, once the statement is no longer in use, so later calls
      // can reuse it instead of compiling another.
      __preparedStmtOfUpdateDeviceName.release(_stmt);
    }
  }

  // Stores a new bleSecretKey on one row and returns 1 or 0; a null key writes NULL into the
  // column instead of leaving the old value.
  @Override
  public int updateBleSecretKey(final String macAddress, final String bleSecretKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBleKey.acquire();
    int _argIndex = 1;
    if (bleSecretKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bleSecretKey);
    }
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
      __preparedStmtOfUpdateBleKey.release(_stmt);
    }
  }

  // Clears isChecked on every row except keepMac and returns how many rows matched, counting rows
  // whose flag was already 0. Example: rows A, B and C with keepMac B give 2, and B keeps whatever
  // flag it had.
  @Override
  public int uncheckAllExcept(final String keepMac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOthersChecked.acquire();
    int _argIndex = 1;
    if (keepMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, keepMac);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOthersChecked.release(_stmt);
    }
  }

  // Removes every row in one transaction; the change count is dropped because the method returns
  // nothing, so an empty table and a full one look the same to the caller.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Flags one address and returns 1 when it is stored, 0 otherwise; other rows keep their flags,
  // so on its own this can leave more than one row checked.
  @Override
  public int checkDevice(final String macAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCheckDevice.acquire();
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
      __preparedStmtOfCheckDevice.release(_stmt);
    }
  }

  // Checks the newest device (greatest createTime) without clearing the others, and returns how
  // many rows changed: 0 on an empty table.
  @Override
  public int checkLatest() {
    // Nothing is bound here because the statement takes no arguments; the newest row is chosen
    // inside SQL when it runs.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCheckLatest.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfCheckLatest.release(_stmt);
    }
  }

  // Reassigns every row owned by oldUserId and returns how many moved. Example: rows owned by u1,
  // u1 and u2, with oldUserId u1 and newUserId u3, give 2. A null oldUserId matches nothing, since
  // userId = NULL is never true.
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

  // Changes both columns of one row at once and returns 1 or 0; a null name or model writes NULL
  // into that column.
  @Override
  public int updateModelAndName(final String macAddress, final String deviceName,
      final String productModelName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModelAndName.acquire();
    // Binding order is productModelName, deviceName, macAddress, which is the SQL order and the
    // reverse of the argument list.
    int _argIndex = 1;
    if (productModelName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productModelName);
    }
    _argIndex = 2;
    if (deviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceName);
    }
    _argIndex = 3;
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
      __preparedStmtOfUpdateModelAndName.release(_stmt);
    }
  }

  // lineType is a primitive int, so it is bound with bindLong and can never be NULL; only the
  // address can be null.
  @Override
  public int updateLineType(final String macAddress, final int lineType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLineType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lineType);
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
      __preparedStmtOfUpdateLineType.release(_stmt);
    }
  }

  // Returns the status of each row with this address; the list is empty when the address is not
  // stored or is null.
  @Override
  public List<CheckStatusBean> getStatusByMac(final String macAddress) {
    final String _sql = "SELECT isOnline,lineType,onlineType FROM device WHERE macAddress = ?";
    // The second argument is the number of placeholders; the query object comes from a shared pool
    // and is given back with release in finally.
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
      // The list is sized to the row count up front, so an empty result allocates an empty list.
      final List<CheckStatusBean> _result = new ArrayList<CheckStatusBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckStatusBean _item;
        final boolean _tmpIsOnline;
        final int _tmp;
        // Columns are read by position in SELECT order: 0 is isOnline, 1 is lineType, 2 is
        // onlineType.
        _tmp = _cursor.getInt(0);
        _tmpIsOnline = _tmp != 0;
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(1);
        final String _tmpOnlineType;
        if (_cursor.isNull(2)) {
          _tmpOnlineType = null;
        } else {
          _tmpOnlineType = _cursor.getString(2);
        }
        // The constructor takes onlineType second and the lineType value third, so the temporaries
        // are passed in a different order from the one they were read in.
        _item = new CheckStatusBean(_tmpIsOnline,_tmpOnlineType,_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored bean for an address, or null when none matches, including when the address
  // is null.
  @Override
  public DeviceBean getDeviceByMac(final String macAddress) {
    // Because of SELECT *, columns are found by name below instead of by position;
    // getColumnIndexOrThrow throws if a column the bean needs is missing.
    final String _sql = "SELECT * FROM device where macAddress = ?";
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
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfOnlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineType");
      // The lineType column is read into the slot that the insert adapter fills from
      // getDeviceType.
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "isShared");
      final int _cursorIndexOfIsSyncedToIot = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedToIot");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfBleSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bleSecretKey");
      final int _cursorIndexOfProductModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "productModelName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carSN");
      final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "carVersion");
      final DeviceBean _result;
      // Only the first row is read; an empty cursor makes the result null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpIsOnline;
        final int _tmp;
        // Integer columns are read without a null check, so a NULL stored in isOnline, lineType,
        // createTime or a flag comes back as 0, or false.
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
        _tmpIsOnline = _tmp != 0;
        final String _tmpOnlineType;
        if (_cursor.isNull(_cursorIndexOfOnlineType)) {
          _tmpOnlineType = null;
        } else {
          _tmpOnlineType = _cursor.getString(_cursorIndexOfOnlineType);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        final boolean _tmpIsShared;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_2 != 0;
        final boolean _tmpIsSyncedToIot;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSyncedToIot);
        _tmpIsSyncedToIot = _tmp_3 != 0;
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpBleSecretKey;
        if (_cursor.isNull(_cursorIndexOfBleSecretKey)) {
          _tmpBleSecretKey = null;
        } else {
          _tmpBleSecretKey = _cursor.getString(_cursorIndexOfBleSecretKey);
        }
        final String _tmpProductModelName;
        if (_cursor.isNull(_cursorIndexOfProductModelName)) {
          _tmpProductModelName = null;
        } else {
          _tmpProductModelName = _cursor.getString(_cursorIndexOfProductModelName);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final String _tmpDeviceSecret;
        if (_cursor.isNull(_cursorIndexOfDeviceSecret)) {
          _tmpDeviceSecret = null;
        } else {
          _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
        }
        // Arguments follow the same fifteen-column order that the insert adapter binds, so one
        // change to DeviceBean's constructor must be matched here and in every other reader.
        _result = new DeviceBean(_tmpMacAddress,_tmpUserId,_tmpIsOnline,_tmpOnlineType,_tmpDeviceType,_tmpDeviceName,_tmpCreateTime,_tmpIsChecked,_tmpIsShared,_tmpIsSyncedToIot,_tmpPid,_tmpBleSecretKey,_tmpProductModelName,_tmpSerialNumber,_tmpDeviceSecret);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rowid of the new row, or -1 when OR IGNORE skipped it, so a caller can tell a
  // fresh insert from a device already stored.
  @Override
  public long insertDevice(final DeviceBean device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the same INSERT OR IGNORE as insertDevices, for a single bean.
      long _result = __insertionAdapterOfDeviceBean.insertAndReturnId(device);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row with isChecked set, or null when no row is checked.
  @Override
  public DeviceBean getCheckedDevice() {
    // WHERE isChecked is true for any nonzero value; there is no ORDER BY, so if several rows are
    // flagged the one returned depends on SQLite's scan order.
    final String _sql = "SELECT * FROM device WHERE isChecked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfOnlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "isShared");
      final int _cursorIndexOfIsSyncedToIot = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedToIot");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfBleSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bleSecretKey");
      final int _cursorIndexOfProductModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "productModelName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carSN");
      final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "carVersion");
      final DeviceBean _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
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
        final String _tmpOnlineType;
        if (_cursor.isNull(_cursorIndexOfOnlineType)) {
          _tmpOnlineType = null;
        } else {
          _tmpOnlineType = _cursor.getString(_cursorIndexOfOnlineType);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        final boolean _tmpIsShared;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_2 != 0;
        final boolean _tmpIsSyncedToIot;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSyncedToIot);
        _tmpIsSyncedToIot = _tmp_3 != 0;
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpBleSecretKey;
        if (_cursor.isNull(_cursorIndexOfBleSecretKey)) {
          _tmpBleSecretKey = null;
        } else {
          _tmpBleSecretKey = _cursor.getString(_cursorIndexOfBleSecretKey);
        }
        final String _tmpProductModelName;
        if (_cursor.isNull(_cursorIndexOfProductModelName)) {
          _tmpProductModelName = null;
        } else {
          _tmpProductModelName = _cursor.getString(_cursorIndexOfProductModelName);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final String _tmpDeviceSecret;
        if (_cursor.isNull(_cursorIndexOfDeviceSecret)) {
          _tmpDeviceSecret = null;
        } else {
          _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
        }
        _result = new DeviceBean(_tmpMacAddress,_tmpUserId,_tmpIsOnline,_tmpOnlineType,_tmpDeviceType,_tmpDeviceName,_tmpCreateTime,_tmpIsChecked,_tmpIsShared,_tmpIsSyncedToIot,_tmpPid,_tmpBleSecretKey,_tmpProductModelName,_tmpSerialNumber,_tmpDeviceSecret);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the interface's default upsertDevice body inside one transaction, so the reads and writes
  // it makes through this DAO commit together or not at all.
  @Override
  public void upsertDevice(final DeviceBean device) {
    // The transactions that the inner DAO calls open are nested inside this one; if the body
    // throws, setTransactionSuccessful is never reached and endTransaction rolls back every change
    // made by the nested calls.
    __db.beginTransaction();
    try {
      // This DAO is passed in as the receiver, so the default body's calls go through the methods
      // of this class.
      DeviceDao.DefaultImpls.upsertDevice(DeviceDaoImpl.this, device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets both online fields on one row and returns 1 or 0; binding order is isOnline, onlineType,
  // then the address, which differs from the argument order.
  @Override
  public int updateOnlineStatus(final String mac, final boolean isOnline,
      final String onlineType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnlineType.acquire();
    int _argIndex = 1;
    // The boolean becomes 1 or 0 to match how the insert adapter stores isOnline.
    final int _tmp = isOnline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (onlineType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, onlineType);
    }
    _argIndex = 3;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOnlineType.release(_stmt);
    }
  }

  // Returns a cold flow: the query runs when the flow is collected and again after each write to
  // the device table, emitting the checked bean or null when none is checked.
  @Override
  public Flow<DeviceBean> observeCheckedDevice() {
    final String _sql = "SELECT * FROM device WHERE isChecked";
    // The pooled query is acquired once and reused by every rerun, so it is released in finalize,
    // not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
// false means the query runs without a wrapping transaction; the table array lists the only table
// whose changes make the flow query again.
return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<DeviceBean>() {
      @Override
      public DeviceBean call() throws Exception {        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfOnlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineType");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "isShared");
          final int _cursorIndexOfIsSyncedToIot = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedToIot");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfBleSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bleSecretKey");
          final int _cursorIndexOfProductModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "productModelName");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carSN");
          final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "carVersion");
          final DeviceBean _result;
          if(_cursor.moveToFirst()) {
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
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
            final String _tmpOnlineType;
            if (_cursor.isNull(_cursorIndexOfOnlineType)) {
              _tmpOnlineType = null;
            } else {
              _tmpOnlineType = _cursor.getString(_cursorIndexOfOnlineType);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp_1 != 0;
            final boolean _tmpIsShared;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_2 != 0;
            final boolean _tmpIsSyncedToIot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSyncedToIot);
            _tmpIsSyncedToIot = _tmp_3 != 0;
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpBleSecretKey;
            if (_cursor.isNull(_cursorIndexOfBleSecretKey)) {
              _tmpBleSecretKey = null;
            } else {
              _tmpBleSecretKey = _cursor.getString(_cursorIndexOfBleSecretKey);
            }
            final String _tmpProductModelName;
            if (_cursor.isNull(_cursorIndexOfProductModelName)) {
              _tmpProductModelName = null;
            } else {
              _tmpProductModelName = _cursor.getString(_cursorIndexOfProductModelName);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpDeviceSecret;
            if (_cursor.isNull(_cursorIndexOfDeviceSecret)) {
              _tmpDeviceSecret = null;
            } else {
              _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
            }
            _result = new DeviceBean(_tmpMacAddress,_tmpUserId,_tmpIsOnline,_tmpOnlineType,_tmpDeviceType,_tmpDeviceName,_tmpCreateTime,_tmpIsChecked,_tmpIsShared,_tmpIsSyncedToIot,_tmpPid,_tmpBleSecretKey,_tmpProductModelName,_tmpSerialNumber,_tmpDeviceSecret);
          } else {
            _result = null;
          }
          // A null result is emitted as an item, so collectors also see the moment when no row is
          // checked.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must stay open for later runs.
          _cursor.close();
        }
      }

      // Releases the shared query when the callable is garbage collected, that is, once the flow
      // can no longer rerun it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits a small summary of the checked row, with its online flag, address, pid and lineType, or
  // null when none is checked.
  @Override
  public Flow<CheckDevicesFlow> observeCheckedSummary() {
    final String _sql = "SELECT isOnline,macAddress,pid,lineType FROM device WHERE isChecked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<CheckDevicesFlow>() {
      @Override
      public CheckDevicesFlow call() throws Exception {        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CheckDevicesFlow _result;
          if(_cursor.moveToFirst()) {
            final boolean _tmpIsOnline;
            final int _tmp;
            // Columns are read by position in SELECT order: isOnline, macAddress, pid, lineType.
            _tmp = _cursor.getInt(0);
            _tmpIsOnline = _tmp != 0;
            final String _tmpMacAddress;
            if (_cursor.isNull(1)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(1);
            }
            final String _tmpPid;
            if (_cursor.isNull(2)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(2);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(3);
            // The fourth value read, lineType, goes into the slot named _tmpDeviceType, keeping
            // the same pairing as the full bean.
            _result = new CheckDevicesFlow(_tmpIsOnline,_tmpMacAddress,_tmpPid,_tmpDeviceType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the checked row's address; null means either that no row is checked or that the checked
  // row's macAddress is NULL, and the two cases cannot be told apart.
  @Override
  public Flow<String> observeCheckedMacAddress() {
    final String _sql = "SELECT macAddress FROM device WHERE isChecked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<String>() {
      @Override
      public String call() throws Exception {        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the checked row's pid, or null when no row is checked or its pid is NULL; there is no
  // ORDER BY, so with several checked rows SQLite's scan order decides.
  @Override
  public Flow<String> observeCheckedPid() {
    final String _sql = "SELECT pid FROM device WHERE isChecked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<String>() {
      @Override
      public String call() throws Exception {        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the checked row's bleSecretKey each time the device table changes, or null when no row
  // is checked or the column is NULL.
  @Override
  public Flow<String> observeCheckedBleSecretKey() {
    final String _sql = "SELECT bleSecretKey FROM device WHERE isChecked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<String>() {
      @Override
      public String call() throws Exception {        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the checked row's online flag as a Boolean that may be null.
  @Override
  public Flow<Boolean> observeCheckedOnline() {
    final String _sql = "SELECT isOnline FROM device WHERE isChecked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            // Reading through an Integer keeps three states apart: true, false, and null for a
            // NULL column. Example: a checked row with isOnline 0 emits false, while no checked
            // row emits null.
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every stored device, newest first, each time the device table changes; an empty table
  // emits an empty list, not null.
  @Override
  public Flow<List<DeviceBean>> observeAllDevices() {
    // createTime holds integers, and the NOCASE collation applies only to text, so the order is
    // plain numeric descending. Example: createTime values 100, 300 and 200 come out as 300, 200,
    // 100.
    final String _sql = "SELECT * FROM device ORDER BY createTime COLLATE NOCASE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
return CoroutinesRoom.createFlow(__db, false, new String[]{"device"}, new Callable<List<DeviceBean>>() {
      @Override
      public List<DeviceBean> call() throws Exception {        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfOnlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineType");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "isShared");
          final int _cursorIndexOfIsSyncedToIot = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedToIot");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfBleSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bleSecretKey");
          final int _cursorIndexOfProductModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "productModelName");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carSN");
          final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "carVersion");
          // The list is sized from the row count before the loop, and each row becomes a new
          // DeviceBean in cursor order, so the sort order is kept.
          final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBean _item;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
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
            final String _tmpOnlineType;
            if (_cursor.isNull(_cursorIndexOfOnlineType)) {
              _tmpOnlineType = null;
            } else {
              _tmpOnlineType = _cursor.getString(_cursorIndexOfOnlineType);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsChecked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp_1 != 0;
            final boolean _tmpIsShared;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_2 != 0;
            final boolean _tmpIsSyncedToIot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSyncedToIot);
            _tmpIsSyncedToIot = _tmp_3 != 0;
            final String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }
            final String _tmpBleSecretKey;
            if (_cursor.isNull(_cursorIndexOfBleSecretKey)) {
              _tmpBleSecretKey = null;
            } else {
              _tmpBleSecretKey = _cursor.getString(_cursorIndexOfBleSecretKey);
            }
            final String _tmpProductModelName;
            if (_cursor.isNull(_cursorIndexOfProductModelName)) {
              _tmpProductModelName = null;
            } else {
              _tmpProductModelName = _cursor.getString(_cursorIndexOfProductModelName);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpDeviceSecret;
            if (_cursor.isNull(_cursorIndexOfDeviceSecret)) {
              _tmpDeviceSecret = null;
            } else {
              _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
            }
            _item = new DeviceBean(_tmpMacAddress,_tmpUserId,_tmpIsOnline,_tmpOnlineType,_tmpDeviceType,_tmpDeviceName,_tmpCreateTime,_tmpIsChecked,_tmpIsShared,_tmpIsSyncedToIot,_tmpPid,_tmpBleSecretKey,_tmpProductModelName,_tmpSerialNumber,_tmpDeviceSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other flows, the cursor is closed after each run, while the shared query
          // stays held until finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of observeAllDevices: the same query and mapping run once on the calling thread,
  // returning devices newest first, or an empty list.
  @Override
  public List<DeviceBean> getAllDevices() {
    final String _sql = "SELECT * FROM device ORDER BY createTime COLLATE NOCASE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfOnlineType = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "isShared");
      final int _cursorIndexOfIsSyncedToIot = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedToIot");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfBleSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bleSecretKey");
      final int _cursorIndexOfProductModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "productModelName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carSN");
      final int _cursorIndexOfDeviceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "carVersion");
      final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceBean _item;
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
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
        final String _tmpOnlineType;
        if (_cursor.isNull(_cursorIndexOfOnlineType)) {
          _tmpOnlineType = null;
        } else {
          _tmpOnlineType = _cursor.getString(_cursorIndexOfOnlineType);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        final boolean _tmpIsShared;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_2 != 0;
        final boolean _tmpIsSyncedToIot;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSyncedToIot);
        _tmpIsSyncedToIot = _tmp_3 != 0;
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpBleSecretKey;
        if (_cursor.isNull(_cursorIndexOfBleSecretKey)) {
          _tmpBleSecretKey = null;
        } else {
          _tmpBleSecretKey = _cursor.getString(_cursorIndexOfBleSecretKey);
        }
        final String _tmpProductModelName;
        if (_cursor.isNull(_cursorIndexOfProductModelName)) {
          _tmpProductModelName = null;
        } else {
          _tmpProductModelName = _cursor.getString(_cursorIndexOfProductModelName);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final String _tmpDeviceSecret;
        if (_cursor.isNull(_cursorIndexOfDeviceSecret)) {
          _tmpDeviceSecret = null;
        } else {
          _tmpDeviceSecret = _cursor.getString(_cursorIndexOfDeviceSecret);
        }
        _item = new DeviceBean(_tmpMacAddress,_tmpUserId,_tmpIsOnline,_tmpOnlineType,_tmpDeviceType,_tmpDeviceName,_tmpCreateTime,_tmpIsChecked,_tmpIsShared,_tmpIsSyncedToIot,_tmpPid,_tmpBleSecretKey,_tmpProductModelName,_tmpSerialNumber,_tmpDeviceSecret);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets isOnline on every row and returns the number of rows in the table, which is 0 when the
  // table is empty.
  @Override
  public int setAllOnline(final boolean isOnline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllOnline.acquire();
    int _argIndex = 1;
    // The flag is bound as 1 or 0, the same encoding the insert adapter uses.
    final int _tmp = isOnline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllOnline.release(_stmt);
    }
  }

  // Deletes by address string instead of by bean and returns 1 or 0; a null address deletes
  // nothing, as with deleteDevices.
  @Override
  public int deleteByMac(final String macAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMac.acquire();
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
      __preparedStmtOfDeleteByMac.release(_stmt);
    }
  }
}
