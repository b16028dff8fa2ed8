/*
 * Keeps NFC card records in the nfc_card table, where each card is found by uid and grouped by
 * device macAddress. The constructor prepares three entity adapters (insert, delete, full update),
 * a partial-update adapter for NfcCardState, and seven reusable statements. Each write checks it
 * is off the main thread, runs in its own transaction and releases any shared statement
 * afterwards. getCardsByMac returns a Flow of enabled cards that re-queries whenever nfc_card
 * changes, while getCardByUid reads a single row once. The enable flag is stored as 1 or 0 and
 * read back as true for any non-zero value.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.NfcCard;
import app.device.NfcCard.NfcCardState;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements NfcCardDataSource over a RoomDatabase. Every field is assigned once in the
 * constructor, and shared statements must be acquired and released around each use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NfcCardDao implements NfcCardDataSource {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<NfcCard> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<NfcCard> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<NfcCard> updateAdapter;

  public final EntityDeletionOrUpdateAdapter<NfcCardState> updateEnableAdapter;

  public final SharedSQLiteStatement deleteByMacStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateNameStatement;

  public final SharedSQLiteStatement disableAllStatement;

  public final SharedSQLiteStatement disableByMacStatement;

  public final SharedSQLiteStatement disableByMacAndNumberStatement;

  public final SharedSQLiteStatement setEnableByMacAndNumberStatement;

  public NfcCardDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<NfcCard>(database) {
      @Override
      public String createQuery() {
        // uid is inserted exactly as given, with no substitution for 0. A row that conflicts with
        // a stored one is skipped by OR IGNORE.
        return "INSERT OR IGNORE INTO `nfc_card` (`uid`,`macAddress`,`number`,`name`,`enable`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NfcCard value) {
        stmt.bindLong(1, value.getUid());
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        stmt.bindLong(3, value.getNumber());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false. The readers below turn any non-zero
        // value back into true.
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NfcCard>(database) {
      @Override
      public String createQuery() {
        // Only uid identifies the row, so the other fields of the passed card are never compared.
        return "DELETE FROM `nfc_card` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NfcCard value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NfcCard>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the surrounding transaction then rolls
        // back. Every column, including name, is overwritten from the passed card.
        return "UPDATE OR ABORT `nfc_card` SET `uid` = ?,`macAddress` = ?,`number` = ?,`name` = ?,`enable` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NfcCard value) {
        stmt.bindLong(1, value.getUid());
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        stmt.bindLong(3, value.getNumber());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // uid is bound both as the new value and as the WHERE key, so this adapter can never move
        // a row to a different uid.
        stmt.bindLong(6, value.getUid());
      }
    };
    this.updateEnableAdapter = new EntityDeletionOrUpdateAdapter<NfcCardState>(database) {
      @Override
      public String createQuery() {
        // name is absent from this SET list, so updating through an NfcCardState keeps the stored
        // name.
        return "UPDATE OR ABORT `nfc_card` SET `uid` = ?,`macAddress` = ?,`number` = ?,`enable` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NfcCardState value) {
        stmt.bindLong(1, value.getUid());
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        stmt.bindLong(3, value.getNumber());
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getUid());
      }
    };
    this.deleteByMacStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every card stored under one macAddress.
        final String _query = "DELETE FROM nfc_card where macAddress = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Empties the whole table.
        final String _query = "DELETE FROM nfc_card";
        return _query;
      }
    };
    this.updateNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder order is name, macAddress, uid, which differs from updateName's parameter
        // order.
        final String _query = "UPDATE nfc_card SET name = ? WHERE macAddress = ? and uid = ?";
        return _query;
      }
    };
    this.disableAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Clears the enable flag on all cards of all devices.
        final String _query = "UPDATE nfc_card SET enable = 0";
        return _query;
      }
    };
    this.disableByMacStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Clears enable for all cards under one macAddress.
        final String _query = "UPDATE nfc_card SET enable = 0 WHERE macAddress = ?";
        return _query;
      }
    };
    this.disableByMacAndNumberStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Clears enable for the card with the given macAddress and number.
        final String _query = "UPDATE nfc_card SET enable = 0 where macAddress = ? and number = ? ";
        return _query;
      }
    };
    this.setEnableByMacAndNumberStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Sets enable to a bound value for the card with the given macAddress and number.
        final String _query = "UPDATE nfc_card SET enable = ? WHERE macAddress = ? and number = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final NfcCard nfcCard) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Returns the new row id, or -1 when the insert was ignored because of a conflict.
      final long _result = insertionAdapter.insertAndReturnId(nfcCard);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final NfcCard nfcCard) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // A card whose uid matches no row changes nothing and still commits normally.
      updateAdapter.handle(nfcCard);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes the card with this uid, if stored.
  @Override
  public void delete(final NfcCard nfcCard) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so callers cannot tell whether a row was
      // removed.
      deleteAdapter.handle(nfcCard);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByMac(final String macAddress) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteByMacStatement.acquire();
    int _argIndex = 1;
    // A null macAddress is bound as NULL. "macAddress = NULL" matches no row, so nothing is
    // deleted.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByMacStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is not returned.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int updateName(final String macAddress, final long uid, final String newName) {
    database.assertNotMainThread();
    // The parameters arrive as (macAddress, uid, newName) but are bound as name, macAddress, uid
    // to match the placeholders in the SQL.
    final SupportSQLiteStatement _stmt = updateNameStatement.acquire();
    int _argIndex = 1;
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, uid);
    database.beginTransaction();
    try {
      // Returns 0 when no card matches both macAddress and uid, for example when the uid belongs
      // to a different device.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateNameStatement.release(_stmt);
    }
  }

  @Override
  public int disableAll() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = disableAllStatement.acquire();
    database.beginTransaction();
    try {
      // Returns how many rows the UPDATE reached, counting cards that were already disabled.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      disableAllStatement.release(_stmt);
    }
  }

  @Override
  public int disableByMacAndNumber(final String macAddress, final int number) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = disableByMacAndNumberStatement.acquire();
    int _argIndex = 1;
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    // number is bound as an integer, matching how the insert binder stores it.
    _stmt.bindLong(_argIndex, number);
    database.beginTransaction();
    try {
      // Returns the number of matching cards. The result is 0 when macAddress is null or the pair
      // is not stored.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      disableByMacAndNumberStatement.release(_stmt);
    }
  }

  @Override
  public void updateEnable(final NfcCardState states) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Sets uid, macAddress, number and enable from the state object and leaves name untouched. A
      // uid with no stored row changes nothing.
      updateEnableAdapter.handle(states);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flow<List<NfcCard>> getCardsByMac(final String macAddress) {
    // The bare "enable" test keeps only rows with a non-zero flag, so disabled cards drop out of
    // the Flow. NOCASE only affects text values, so integer numbers still sort numerically: 12
    // comes before 3.
    final String _sql = "SELECT * FROM nfc_card where macAddress = ? and enable ORDER BY number COLLATE NOCASE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // Room re-runs the callable whenever any write touches nfc_card and emits a new list each
    // time. The macAddress binding stays fixed for the life of the Flow.
    return CoroutinesRoom.createFlow(database, false, new String[]{"nfc_card"}, new Callable<List<NfcCard>>() {
      @Override
      public List<NfcCard> call() throws Exception {
          final Cursor _cursor = DBUtil.query(NfcCardDao.getDatabase(NfcCardDao.this), _statement, false, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
            final List<NfcCard> _result = new ArrayList<NfcCard>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final NfcCard _item;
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
              // Any non-zero stored value reads back as true: 1 gives true and 0 gives false.
              _tmpEnable = _tmp != 0;
              _item = new NfcCard(_tmpUid,_tmpMacAddress,_tmpNumber,_tmpName,_tmpEnable);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
      }

      // Returns the pooled query once the flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public NfcCard getCardByUid(final long uid) {
    final String _sql = "SELECT * FROM nfc_card where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final NfcCard _result;
      // Only the first row is read. When no card has this uid the method returns null instead of
      // throwing.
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
      // The pooled query is released right after the single read, since no later re-run needs it.
      _statement.release();
    }
  }

  // No type converters are required, because the boolean column is converted to and from an
  // integer inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Accessor used by the anonymous query callables.
  public static RoomDatabase getDatabase(NfcCardDao dao) {
    return dao.database;
  }
}
