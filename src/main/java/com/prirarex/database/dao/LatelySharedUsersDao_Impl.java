/*
 * Room data-access implementation for the lately_shared_users table, whose rows hold an id, a
 * userId, a shared mobile number, an avatar string and a sharedTime. The constructor prepares an
 * insert adapter that ignores conflicts and an update adapter that matches rows by id. The insert
 * and update methods wrap these in transactions, so a list is written all or nothing. Reads either
 * return a LiveData that re-runs its query whenever the table changes, or look rows up
 * synchronously by userId, optionally narrowed by mobile.
 */
package com.prirarex.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirarex.database.data.LatelySharedUsers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatelySharedUsersDao_Impl implements LatelySharedUsersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LatelySharedUsers> __insertionAdapterOfLatelySharedUsers;

  private final EntityDeletionOrUpdateAdapter<LatelySharedUsers> __updateAdapterOfLatelySharedUsers;

  public LatelySharedUsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLatelySharedUsers = new EntityInsertionAdapter<LatelySharedUsers>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite can choose the key when id is the integer
        // primary key; OR IGNORE silently drops a row that breaks a constraint.
        return "INSERT OR IGNORE INTO `lately_shared_users` (`id`,`userId`,`sharedMobile`,`sharedUserAvatar`,`sharedTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LatelySharedUsers value) {
        stmt.bindLong(1, value.getId());
        // Each nullable text field takes bindNull when absent, so SQL NULL is stored, and
        // bindString otherwise; the same pattern repeats for parameters 3 and 4.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getSharedMobile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSharedMobile());
        }
        if (value.getSharedUserAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSharedUserAvatar());
        }
        // sharedTime is a primitive long, so it needs no null branch.
        stmt.bindLong(5, value.getSharedTime());
      }
    };
    this.__updateAdapterOfLatelySharedUsers = new EntityDeletionOrUpdateAdapter<LatelySharedUsers>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE with the same bound value, so the key never changes,
        // and an object whose id has no row updates nothing; OR ABORT makes a constraint failure
        // throw and undo this statement.
        return "UPDATE OR ABORT `lately_shared_users` SET `id` = ?,`userId` = ?,`sharedMobile` = ?,`sharedUserAvatar` = ?,`sharedTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LatelySharedUsers value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getSharedMobile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSharedMobile());
        }
        if (value.getSharedUserAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSharedUserAvatar());
        }
        stmt.bindLong(5, value.getSharedTime());
        // Parameter 6 is the WHERE id, bound after the five SET values in query order.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final LatelySharedUsers latelySharedUsers) {
    // Room rejects this blocking call when it is made from inside a suspending transaction; each
    // synchronous method here begins with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfLatelySharedUsers.insertAndReturnId(latelySharedUsers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<LatelySharedUsers> latelySharedUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes through the one compiled insert inside a single transaction;
      // conflicting rows are skipped one by one while the others are kept.
      __insertionAdapterOfLatelySharedUsers.insert(latelySharedUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final LatelySharedUsers latelySharedUsers) {
    __db.assertNotSuspendingTransaction();
    // handle returns how many rows the UPDATE changed, which is 0 when no row has that id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfLatelySharedUsers.handle(latelySharedUsers);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<LatelySharedUsers> latelySharedUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element's update throws, setTransactionSuccessful is skipped and endTransaction
      // rolls back the updates already made for earlier elements.
      __updateAdapterOfLatelySharedUsers.handleMultiple(latelySharedUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LatelySharedUsers>> queryAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite reads them.
    final String _sql = "SELECT * FROM lately_shared_users";
    // Acquired once for the whole life of the LiveData, because call runs again after each
    // invalidation; it is released in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes lately_shared_users, so any write to that table through this database, including
    // insert, insertAll, update and updateList here, marks it invalid and makes the LiveData run
    // call again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lately_shared_users"}, false, new Callable<List<LatelySharedUsers>>() {
      @Override
      public List<LatelySharedUsers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSharedMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMobile");
          final int _cursorIndexOfSharedUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserAvatar");
          final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTime");
          final List<LatelySharedUsers> _result = new ArrayList<LatelySharedUsers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LatelySharedUsers _item;
            final int _tmpId;
            // id is read with getInt, so the stored key comes back as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserId;
            // Each nullable column is checked with isNull first, so a stored NULL becomes a null
            // field.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpSharedMobile;
            if (_cursor.isNull(_cursorIndexOfSharedMobile)) {
              _tmpSharedMobile = null;
            } else {
              _tmpSharedMobile = _cursor.getString(_cursorIndexOfSharedMobile);
            }
            final String _tmpSharedUserAvatar;
            if (_cursor.isNull(_cursorIndexOfSharedUserAvatar)) {
              _tmpSharedUserAvatar = null;
            } else {
              _tmpSharedUserAvatar = _cursor.getString(_cursorIndexOfSharedUserAvatar);
            }
            final long _tmpSharedTime;
            _tmpSharedTime = _cursor.getLong(_cursorIndexOfSharedTime);
            _item = new LatelySharedUsers(_tmpId,_tmpUserId,_tmpSharedMobile,_tmpSharedUserAvatar,_tmpSharedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive this run for the next
          // recomputation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the garbage collector finalizes this Callable, which can
        // only happen once nothing references it any longer.
        _statement.release();
      }
    });
  }

  @Override
  public LatelySharedUsers queryByUserIdAndSharedMobile(final String userId, final String sharedMobile) {
    // Equality with a bound NULL is never true in SQL, so a null userId or sharedMobile always
    // finds no row and the method returns null.
    final String _sql = "SELECT * FROM lately_shared_users WHERE userId = ? AND sharedMobile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument indexes are 1-based and follow the order of the ? marks in the query.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (sharedMobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharedMobile);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSharedMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMobile");
      final int _cursorIndexOfSharedUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserAvatar");
      final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTime");
      final LatelySharedUsers _result;
      // Only the first matching row is mapped and any further matches are ignored; with no ORDER
      // BY, which row comes first is not fixed, and no match returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpSharedMobile;
        if (_cursor.isNull(_cursorIndexOfSharedMobile)) {
          _tmpSharedMobile = null;
        } else {
          _tmpSharedMobile = _cursor.getString(_cursorIndexOfSharedMobile);
        }
        final String _tmpSharedUserAvatar;
        if (_cursor.isNull(_cursorIndexOfSharedUserAvatar)) {
          _tmpSharedUserAvatar = null;
        } else {
          _tmpSharedUserAvatar = _cursor.getString(_cursorIndexOfSharedUserAvatar);
        }
        final long _tmpSharedTime;
        _tmpSharedTime = _cursor.getLong(_cursorIndexOfSharedTime);
        _result = new LatelySharedUsers(_tmpId,_tmpUserId,_tmpSharedMobile,_tmpSharedUserAvatar,_tmpSharedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool only after the cursor is closed, even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<LatelySharedUsers> queryByUserId(final String userId) {
    // A null userId matches nothing, for the same reason as above, and the result is an empty
    // list.
    final String _sql = "SELECT * FROM lately_shared_users WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSharedMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMobile");
      final int _cursorIndexOfSharedUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserAvatar");
      final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTime");
      // Pre-sized to the row count; no match yields an empty list, never null.
      final List<LatelySharedUsers> _result = new ArrayList<LatelySharedUsers>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LatelySharedUsers _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpSharedMobile;
        if (_cursor.isNull(_cursorIndexOfSharedMobile)) {
          _tmpSharedMobile = null;
        } else {
          _tmpSharedMobile = _cursor.getString(_cursorIndexOfSharedMobile);
        }
        final String _tmpSharedUserAvatar;
        if (_cursor.isNull(_cursorIndexOfSharedUserAvatar)) {
          _tmpSharedUserAvatar = null;
        } else {
          _tmpSharedUserAvatar = _cursor.getString(_cursorIndexOfSharedUserAvatar);
        }
        final long _tmpSharedTime;
        _tmpSharedTime = _cursor.getLong(_cursorIndexOfSharedTime);
        _item = new LatelySharedUsers(_tmpId,_tmpUserId,_tmpSharedMobile,_tmpSharedUserAvatar,_tmpSharedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because int, String and long columns map directly without a TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
