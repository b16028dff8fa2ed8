/*
 * Stores and reads rows of lately_shared_users, each holding an id, a user id, a shared mobile, an
 * avatar string and a sharedTime long. insert and update use adapters built in the constructor,
 * and each runs in a transaction of its own. findByUserAndMobile reads at most one row for a user
 * and mobile pair. observeAll exposes the whole table as LiveData, which Room's invalidation
 * tracker recomputes when the table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.LatelySharedUsers;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatelySharedUsersDaoImpl implements LatelySharedUsersDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LatelySharedUsers> __insertionAdapterOfLatelySharedUsers;

  public final EntityDeletionOrUpdateAdapter<LatelySharedUsers> __updateAdapterOfLatelySharedUsers;

  public LatelySharedUsersDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLatelySharedUsers = new EntityInsertionAdapter<LatelySharedUsers>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database picks the key. OR IGNORE skips a
        // conflicting row without throwing.
        return "INSERT OR IGNORE INTO `lately_shared_users` (`id`,`userId`,`sharedMobile`,`sharedUserAvatar`,`sharedTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LatelySharedUsers entity) {
        // Parameters follow the column list: id, then the three strings with null bound as NULL,
        // then sharedTime.
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getSharedMobile() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSharedMobile());
        }
        if (entity.getSharedUserAvatar() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSharedUserAvatar());
        }
        statement.bindLong(5, entity.getSharedTime());
      }
    };
    this.__updateAdapterOfLatelySharedUsers = new EntityDeletionOrUpdateAdapter<LatelySharedUsers>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A constraint conflict aborts the statement and throws. The row is chosen by the id bound
        // at index 6.
        return "UPDATE OR ABORT `lately_shared_users` SET `id` = ?,`userId` = ?,`sharedMobile` = ?,`sharedUserAvatar` = ?,`sharedTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LatelySharedUsers entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getSharedMobile() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSharedMobile());
        }
        if (entity.getSharedUserAvatar() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSharedUserAvatar());
        }
        statement.bindLong(5, entity.getSharedTime());
        // The sixth parameter is the WHERE id, so an entity whose id has no row updates nothing.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public long insert(final LatelySharedUsers user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLatelySharedUsers.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows whose id matched the entity, 0 when none did.
  @Override
  public int update(final LatelySharedUsers user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfLatelySharedUsers.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row matching both userId and sharedMobile, or null. A null argument is bound
  // as NULL, which never equals a stored value, so the result is then null.
  @Override
  public LatelySharedUsers findByUserAndMobile(final String userId, final String sharedMobile) {
    final String _sql = "SELECT * FROM lately_shared_users WHERE userId = ? AND sharedMobile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
      if (_cursor.moveToFirst()) {
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfId);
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
        // sharedTime is read with getLong to match the bindLong used on write; the id is read as
        // an int.
        _tmpSharedTime = _cursor.getLong(_cursorIndexOfSharedTime);
        _result = new LatelySharedUsers(_tmpRecordId,_tmpUserId,_tmpSharedMobile,_tmpSharedUserAvatar,_tmpSharedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query belongs to this call alone, so it is released here together with the cursor.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LatelySharedUsers>> observeAll() {
    final String _sql = "SELECT * FROM lately_shared_users";
    // Acquired once and kept across refreshes of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"lately_shared_users"}, false, new Callable<List<LatelySharedUsers>>() {
      @Override
      @NonNull
      public List<LatelySharedUsers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSharedMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMobile");
          final int _cursorIndexOfSharedUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedUserAvatar");
          final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTime");
          // Presized to the row count. An empty table gives an empty list, not null.
          final List<LatelySharedUsers> _result = new ArrayList<LatelySharedUsers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LatelySharedUsers _item;
            final int _tmpRecordId;
            _tmpRecordId = _cursor.getInt(_cursorIndexOfId);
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
            _item = new LatelySharedUsers(_tmpRecordId,_tmpUserId,_tmpSharedMobile,_tmpSharedUserAvatar,_tmpSharedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh of the LiveData, so it is released only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the entity's fields are ints, longs and Strings, which need no
  // type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
