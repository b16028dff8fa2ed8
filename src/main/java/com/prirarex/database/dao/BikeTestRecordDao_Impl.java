/*
 * Room data-access implementation for the bike_test_record table, where each row holds an id, six
 * boolean test flags stored as 1/0 integers, and a createTime. The constructor builds a reusable
 * insert adapter and a pooled delete statement on the given RoomDatabase. insert and deleteAll run
 * these inside their own transactions, and queryAll maps every row back into a BikeTestRecord,
 * newest first. Each public method first checks that it is not being called from within a
 * suspending transaction.
 */
package com.prirarex.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirarex.database.data.BikeTestRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BikeTestRecordDao_Impl implements BikeTestRecordDao {
  // Database that every adapter and query in this class runs against; it also provides the begin,
  // mark and end transaction calls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BikeTestRecord> __insertionAdapterOfBikeTestRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BikeTestRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBikeTestRecord = new EntityInsertionAdapter<BikeTestRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a record built with id 0 lets SQLite assign
        // the key when id is the integer primary key; OR IGNORE skips a row that breaks a
        // constraint instead of throwing.
        return "INSERT OR IGNORE INTO `bike_test_record` (`id`,`brake`,`controller`,`motor`,`uvp`,`communication`,`accelerator`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BikeTestRecord value) {
        // Bind indexes follow the column list in the query: 1 is id, 2 to 7 are the six flags in
        // order, and 8 is createTime.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Each flag is written as 1 for true and 0 for false; queryAll reads it back with != 0, so
        // any non-zero stored value counts as true.
        _tmp = value.getBrake() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getController() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getMotor() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getUvp() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getCommunication() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getAccelerator() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        stmt.bindLong(8, value.getCreateTime());
      }
    };
    // Compiled once and pooled: acquire hands out the statement and release returns it, so every
    // acquire must be matched by a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bike_test_record";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BikeTestRecord bikeTestRecord) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; when OR IGNORE skips the row, the result is -1 rather than an
      // exception.
      long _result = __insertionAdapterOfBikeTestRecord.insertAndReturnId(bikeTestRecord);
      // Without this mark, endTransaction in the finally block rolls the insert back, which is
      // exactly what happens when the adapter throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row with one statement; the affected-row count it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, inside finally, so the pooled statement is
      // returned even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BikeTestRecord> queryAll() {
    // createTime is read as a long and NOCASE only changes how text compares, so integer times
    // sort numerically with the largest (newest) first: stored times 300, 100, 200 come back as
    // 300, 200, 100.
    final String _sql = "SELECT * FROM bike_test_record ORDER BY createTime COLLATE NOCASE DESC";
    // The 0 is the number of bound arguments, because this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrake = CursorUtil.getColumnIndexOrThrow(_cursor, "brake");
      final int _cursorIndexOfController = CursorUtil.getColumnIndexOrThrow(_cursor, "controller");
      final int _cursorIndexOfMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "motor");
      final int _cursorIndexOfUvp = CursorUtil.getColumnIndexOrThrow(_cursor, "uvp");
      final int _cursorIndexOfCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "communication");
      final int _cursorIndexOfAccelerator = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerator");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Pre-sized to the row count; an empty table gives an empty list, never null.
      final List<BikeTestRecord> _result = new ArrayList<BikeTestRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BikeTestRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpBrake;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBrake);
        _tmpBrake = _tmp != 0;
        final boolean _tmpController;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfController);
        _tmpController = _tmp_1 != 0;
        final boolean _tmpMotor;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMotor);
        _tmpMotor = _tmp_2 != 0;
        final boolean _tmpUvp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUvp);
        _tmpUvp = _tmp_3 != 0;
        final boolean _tmpCommunication;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCommunication);
        _tmpCommunication = _tmp_4 != 0;
        final boolean _tmpAccelerator;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAccelerator);
        _tmpAccelerator = _tmp_5 != 0;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new BikeTestRecord(_tmpId,_tmpBrake,_tmpController,_tmpMotor,_tmpUvp,_tmpCommunication,_tmpAccelerator,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to int, boolean or long directly, so no TypeConverter classes
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
