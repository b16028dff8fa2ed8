/*
 * Stores, changes and reads NFC card rows in the `nfc_card` table through Room, keyed by `uid` and
 * grouped by `macAddress`. Every write runs inside its own database transaction: entity-based
 * writes go through insertion, deletion and update adapters, and bulk or column-only writes go
 * through shared prepared statements that are acquired, bound, executed and released on each call.
 * Reads map each cursor row to an `NfcCard`, with the `enable` column stored as 1 or 0. The two
 * Flow queries re-run their mapping whenever `nfc_card` changes, so observers see fresh lists or
 * single cards after any write made through this class.
 */
package com.prirarex.database.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirarex.database.data.NfcCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
@SuppressLint("RestrictedApi")
public final class NfcCardDao_Impl implements NfcCardDao {
  // Database that every adapter, statement and query below is tied to; all transactions begin and
  // end on it.
  private final RoomDatabase db;

  // Writes the five columns of an `NfcCard`; because the SQL is `INSERT OR IGNORE`, a row whose
  // key already exists is skipped rather than replaced or failing.
  private final EntityInsertionAdapter<NfcCard> __insertionAdapterOfNfcCard;

  private final EntityDeletionOrUpdateAdapter<NfcCard> __deletionAdapterOfNfcCard;

  // Rewrites every column of the row matching the card's `uid`.
  private final EntityDeletionOrUpdateAdapter<NfcCard> __updateAdapterOfNfcCard;

  // Like the full update, but leaves the `name` column untouched, so a `RemoteStatus` cannot erase
  // a name set locally.
  private final EntityDeletionOrUpdateAdapter<NfcCard.RemoteStatus> __updateAdapterOfRemoteStatusAsNfcCard;

  // Each shared statement holds one reusable compiled SQL; callers must pair `acquire()` with
  // `release()`, which the methods below do in their `finally` blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Suffix `_1` marks the overload without a MAC argument; it empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  private final SharedSQLiteStatement __preparedStmtOfModifyName;

  private final SharedSQLiteStatement __preparedStmtOfDisableAll;

  private final SharedSQLiteStatement __preparedStmtOfDisableAll_1;

  private final SharedSQLiteStatement __preparedStmtOfModifyEnable;

  public NfcCardDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfNfcCard = new EntityInsertionAdapter<NfcCard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `nfc_card` (`uid`,`macAddress`,`number`,`name`,`enable`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NfcCard value) {
        // Parameters are 1-based and follow the column order of the INSERT; null strings must be
        // bound with `bindNull`, because `bindString` does not accept null.
        statement.bindLong(1, value.getUid());
        if (value.getMacAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMacAddress());
        }
        statement.bindLong(3, value.getNumber());
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so `true` is stored as 1 and `false` as 0; the readers below
        // turn any nonzero value back into `true`.
        _tmp = value.getEnable() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfNfcCard = new EntityDeletionOrUpdateAdapter<NfcCard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `nfc_card` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NfcCard value) {
        statement.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfNfcCard = new EntityDeletionOrUpdateAdapter<NfcCard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `OR ABORT` makes a constraint violation throw, so the enclosing transaction is not
        // marked successful and is rolled back.
        return "UPDATE OR ABORT `nfc_card` SET `uid` = ?,`macAddress` = ?,`number` = ?,`name` = ?,`enable` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NfcCard value) {
        statement.bindLong(1, value.getUid());
        if (value.getMacAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMacAddress());
        }
        statement.bindLong(3, value.getNumber());
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        final int _tmp;
        _tmp = value.getEnable() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // The `uid` is bound twice: once as the new value and once in the WHERE clause, so the key
        // column is rewritten with the same value it already has.
        statement.bindLong(6, value.getUid());
      }
    };
    this.__updateAdapterOfRemoteStatusAsNfcCard = new EntityDeletionOrUpdateAdapter<NfcCard.RemoteStatus>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `name` is absent here, so for a row with name "Office", a RemoteStatus with enable false
        // sets enable to 0 and the name stays "Office".
        return "UPDATE OR ABORT `nfc_card` SET `uid` = ?,`macAddress` = ?,`number` = ?,`enable` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NfcCard.RemoteStatus value) {
        statement.bindLong(1, value.getUid());
        if (value.getMacAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMacAddress());
        }
        statement.bindLong(3, value.getNumber());
        final int _tmp;
        _tmp = value.getEnable() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQL equality never matches NULL, so binding a null MAC deletes no rows.
        final String _query = "DELETE FROM nfc_card where macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM nfc_card";
        return _query;
      }
    };
    this.__preparedStmtOfModifyName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Requires both MAC and uid to match; a mismatch in either leaves the row unchanged.
        final String _query = "UPDATE nfc_card SET name = ? WHERE macAddress = ? and uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE nfc_card SET enable = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDisableAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE nfc_card SET enable = 0 WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfModifyEnable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on MAC and `number`, not `uid`, so every row sharing that pair is changed.
        final String _query = "UPDATE nfc_card SET enable = ? WHERE macAddress = ? and number = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final NfcCard nfcCard) {
    // Room refuses blocking calls from inside a coroutine-based transaction; this check throws in
    // that case instead of risking a deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the new row id, or -1 when `OR IGNORE` skips the row because its key already
      // exists.
      final long _result = __insertionAdapterOfNfcCard.insertAndReturnId(nfcCard);
      // Without this call, `endTransaction` rolls the insert back; it is skipped when the insert
      // throws.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<NfcCard> nfcCards) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfNfcCard.insert(nfcCards);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<NfcCard> nfcCards) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfNfcCard.insert(nfcCards);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final NfcCard nfcCard) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deletes only by `uid`; the other fields of the passed card play no part in matching.
      __deletionAdapterOfNfcCard.handle(nfcCard);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<NfcCard> nfcCards) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All deletions share one transaction; cards with no matching `uid` are passed over.
      __deletionAdapterOfNfcCard.handleMultiple(nfcCards);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final NfcCard nfcCard) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, so the result is 0 when no row has the card's
      // `uid` and 1 when one does.
      _total +=__updateAdapterOfNfcCard.handle(nfcCard);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<NfcCard> nfcCards) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each card is updated by its own `uid` within one transaction; the per-row counts are
      // discarded.
      __updateAdapterOfNfcCard.handleMultiple(nfcCards);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateRemoteStatus(final NfcCard.RemoteStatus remoteStatus) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Finds the row by the status's `uid` and changes every column except `name`.
      __updateAdapterOfRemoteStatusAsNfcCard.handle(remoteStatus);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final NfcCard nfcCard) {
    // Runs the interface's default implementation inside a single transaction.
    db.beginTransaction();
    try {
      // Calls go back through this object, so the insert and update methods the default body uses
      // open nested transactions that join this outer one.
      NfcCardDao.DefaultImpls.insertOrUpdate(NfcCardDao_Impl.this, nfcCard);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String mac) {
    db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins; release happens after
    // `endTransaction`, so it is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    db.beginTransaction();
    try {
      // Removes every row; with the table observed, both Flow queries then emit again, an empty
      // list and null respectively.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public int modifyName(final String mac, final long uid, final String name) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfModifyName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    // Position 3 is the uid; positions 1 and 2 carry the new name and the MAC, in the order the
    // SQL lists them.
    _stmt.bindLong(_argIndex, uid);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfModifyName.release(_stmt);
    }
  }

  @Override
  public int disableAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAll.acquire();
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDisableAll.release(_stmt);
    }
  }

  @Override
  public int disableAll(final String mac) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAll_1.acquire();
    int _argIndex = 1;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDisableAll_1.release(_stmt);
    }
  }

  @Override
  public int modifyEnable(final String mac, final int number, final boolean enable) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfModifyEnable.acquire();
    int _argIndex = 1;
    // The boolean goes into position 1 because `enable = ?` is the first placeholder in the SQL.
    final int _tmp = enable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, number);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfModifyEnable.release(_stmt);
    }
  }

  @Override
  public Flow<List<NfcCard>> queryNfcCardListFlow(final String mac) {
    // A bare `enable` in the WHERE clause keeps rows whose stored value is nonzero.
    final String _sql = "SELECT * FROM nfc_card where macAddress = ? and enable ORDER BY number COLLATE NOCASE DESC";
    // The query object is taken from Room's pool with one argument slot; it lives as long as the
    // Flow because the callable reuses it on each refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // `false` runs each refresh outside a transaction, and the table list makes Room re-run the
    // callable whenever `nfc_card` is written.
    return CoroutinesRoom.createFlow(db, false, new String[] {"nfc_card"}, new Callable<List<NfcCard>>() {
      @Override
      @NonNull
      public List<NfcCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name, so `SELECT *` keeps working if the table's
          // column order differs; a missing column throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          // Sized to the row count; an unknown MAC gives an empty list, not null.
          final List<NfcCard> _result = new ArrayList<NfcCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NfcCard _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpMacAddress;
            // Null checks keep SQL NULL as Java null instead of the empty string or zero a cursor
            // getter could return.
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp != 0;
            _item = new NfcCard(_tmpUid,_tmpMacAddress,_tmpNumber,_tmpName,_tmpEnable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, since every
        // emission of the Flow needs it bound.
        _statement.release();
      }
    });
  }

  @Override
  public NfcCard queryCard(final long uid) {
    final String _sql = "SELECT * FROM nfc_card where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final NfcCard _result;
      // Only the first row is read; the `uid` filter is expected to yield at most one.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        _result = new NfcCard(_tmpUid,_tmpMacAddress,_tmpNumber,_tmpName,_tmpEnable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<NfcCard> queryCardFlow(final String mac, final long uid) {
    final String _sql = "SELECT * FROM nfc_card where macAddress = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    // Each emission re-reads the row, so an update through `update`, `modifyName` or
    // `modifyEnable` reaches observers.
    return CoroutinesRoom.createFlow(db, false, new String[] {"nfc_card"}, new Callable<NfcCard>() {
      @Override
      @Nullable
      public NfcCard call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final NfcCard _result;
          // An empty cursor maps to null, which observers see after the card is deleted.
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp != 0;
            _result = new NfcCard(_tmpUid,_tmpMacAddress,_tmpNumber,_tmpName,_tmpEnable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The empty list means this class's queries need no custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
