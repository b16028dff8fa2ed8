/*
 * Stores device messages in the message_center table through Room and reads them back as Message
 * objects. The constructor builds one insertion adapter and three reusable statements, all tied to
 * the same RoomDatabase. Every write method first checks it is off the main thread, runs in its
 * own transaction, and returns any shared statement in a finally block. getMessages and
 * getMessagesPage return Flows that re-run their query whenever message_center changes, while
 * getUnreadStatuses reads once and blocks the caller. Rows are rebuilt column by column, and NULL
 * text columns stay null.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

import app.device.Message;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MessageDataSource over a RoomDatabase. Every field is set once in the constructor.
 * The shared statements are reused by all callers of one instance, so each method acquires a
 * statement, binds it, runs it and releases it before another caller can take it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao implements MessageDataSource {
  public final RoomDatabase database;

  // Writes one Message per call using the INSERT text below, binding fields in the same order as
  // its column list.
  public final EntityInsertionAdapter<Message> insertionAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement updateStatusByIdStatement;

  public final SharedSQLiteStatement updateAllStatusStatement;

  public MessageDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Message>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting row a silent no-op instead of an error. nullif(?, 0) sends
        // an id of 0 as NULL, so a new Message built with id 0 gets its key from the table when id
        // is the table's integer primary key; any other id is stored as given.
        return "INSERT OR IGNORE INTO `message_center` (`id`,`userId`,`unique`,`deviceUnique`,`seq`,`endPointType`,`platform`,`productId`,`content`,`gatherTime`,`sendTime`,`serviceTime`,`ackTime`,`messageType`,`echo`,`ack`,`version`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // The 18 placeholders are filled in the column order of the query above. Adding or moving
        // a column means renumbering every bind that follows it.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound as SQL NULL rather than as a string, so a null getter
        // value is stored as NULL and read back as null by the loaders below.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUnique() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnique());
        }
        if (value.getDeviceUnique() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceUnique());
        }
        if (value.getSeq() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSeq());
        }
        if (value.getEndPointType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndPointType());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlatform());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getGatherTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGatherTime());
        }
        if (value.getSendTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSendTime());
        }
        if (value.getServiceTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServiceTime());
        }
        if (value.getAckTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAckTime());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMessageType());
        }
        if (value.getEcho() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEcho());
        }
        if (value.getAck() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAck());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVersion());
        }
        // status is a primitive and is always bound as a number, never NULL.
        stmt.bindLong(18, value.getStatus());
      }
    };
    this.updateStatusByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Sets status 1 on the row with the bound id. getUnreadStatuses counts only rows with
        // status 0, so this takes a message out of that count.
        final String _query = "update message_center set status = 1 where id = ?";
        return _query;
      }
    };
    this.updateAllStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it touches every row of every userId.
        final String _query = "update message_center set status = 1";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes rows whose id equals the single bound argument.
        final String _query = "DELETE FROM message_center where id = ?";
        return _query;
      }
    };
  }

  // Accessor used by the anonymous query callables.
  public static RoomDatabase getDatabase(MessageDao dao) {
    return dao.database;
  }

  @Override
  public long insert(final Message message) {
    // Throws when called on the main thread, so callers must dispatch to a background thread
    // first.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict.
      final long _result = insertionAdapter.insertAndReturnId(message);
      // Marks the transaction as committed. If insertAndReturnId throws first, endTransaction in
      // the finally block rolls the write back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int markAsRead(final int id) {
    database.assertNotMainThread();
    // acquire hands out the shared compiled statement. It must be released afterwards, or the next
    // caller has to compile a fresh one.
    final SupportSQLiteStatement _stmt = updateStatusByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // Returns the number of rows changed: 0 when no row has this id.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Release comes after endTransaction, so the statement is not handed to another caller while
      // its transaction is still open.
      updateStatusByIdStatement.release(_stmt);
    }
  }

  @Override
  public int markAllAsRead() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = updateAllStatusStatement.acquire();
    database.beginTransaction();
    try {
      // SQLite counts every row the UPDATE reaches, including rows already at status 1. With 5
      // rows of which 2 are already read, the result is 5.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateAllStatusStatement.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // The changed-row count is dropped. Deleting an id that is not stored commits an empty
      // transaction and returns normally.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public Flow<List<Message>> getMessages(final String userId, final String endPointType) {
    // Returns at most the 10 rows that sort first by sendTime, compared as text without regard to
    // case and in descending order. Because the comparison is textual, "9" sorts before "10".
    final String _sql = "SELECT * FROM message_center where userId = ? AND endPointType = ?  ORDER BY sendTime COLLATE NOCASE DESC LIMIT 10 OFFSET 0";
    // The query is acquired from Room's pool and bound once here, outside the callable. Every
    // re-run of the Flow reuses these same two bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId is bound as NULL. Since "userId = NULL" is never true in SQL, the Flow then
    // emits empty lists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (endPointType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endPointType);
    }
    // Room runs the callable off the caller's thread, once on collection and again each time
    // message_center is invalidated by a write. Each run emits a freshly built list. The false
    // argument means the read runs without a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[]{"message_center"}, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
          // No cancellation signal is passed, so a running query finishes even if the collector
          // stops.
          final Cursor _cursor = DBUtil.query(MessageDao.getDatabase(MessageDao.this), _statement, false, null);
          try {
            // Column positions are looked up by name once per run, before the row loop. A missing
            // column throws here instead of yielding wrong values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
            final int _cursorIndexOfDeviceUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUnique");
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfEndPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "endPointType");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfGatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gatherTime");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfServiceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTime");
            final int _cursorIndexOfAckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTime");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfEcho = CursorUtil.getColumnIndexOrThrow(_cursor, "echo");
            final int _cursorIndexOfAck = CursorUtil.getColumnIndexOrThrow(_cursor, "ack");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // The list is sized from the cursor's row count. An empty result gives an empty list,
            // never null.
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Message _item;
              final int _tmpId;
              // id and status are primitive columns read without a NULL check. The other columns
              // go through isNull first.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpUnique;
              if (_cursor.isNull(_cursorIndexOfUnique)) {
                _tmpUnique = null;
              } else {
                _tmpUnique = _cursor.getString(_cursorIndexOfUnique);
              }
              final String _tmpDeviceUnique;
              if (_cursor.isNull(_cursorIndexOfDeviceUnique)) {
                _tmpDeviceUnique = null;
              } else {
                _tmpDeviceUnique = _cursor.getString(_cursorIndexOfDeviceUnique);
              }
              final String _tmpSeq;
              if (_cursor.isNull(_cursorIndexOfSeq)) {
                _tmpSeq = null;
              } else {
                _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
              }
              final String _tmpEndPointType;
              if (_cursor.isNull(_cursorIndexOfEndPointType)) {
                _tmpEndPointType = null;
              } else {
                _tmpEndPointType = _cursor.getString(_cursorIndexOfEndPointType);
              }
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              final String _tmpProductId;
              if (_cursor.isNull(_cursorIndexOfProductId)) {
                _tmpProductId = null;
              } else {
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpGatherTime;
              if (_cursor.isNull(_cursorIndexOfGatherTime)) {
                _tmpGatherTime = null;
              } else {
                _tmpGatherTime = _cursor.getString(_cursorIndexOfGatherTime);
              }
              final String _tmpSendTime;
              if (_cursor.isNull(_cursorIndexOfSendTime)) {
                _tmpSendTime = null;
              } else {
                _tmpSendTime = _cursor.getString(_cursorIndexOfSendTime);
              }
              final String _tmpServiceTime;
              if (_cursor.isNull(_cursorIndexOfServiceTime)) {
                _tmpServiceTime = null;
              } else {
                _tmpServiceTime = _cursor.getString(_cursorIndexOfServiceTime);
              }
              final String _tmpAckTime;
              if (_cursor.isNull(_cursorIndexOfAckTime)) {
                _tmpAckTime = null;
              } else {
                _tmpAckTime = _cursor.getString(_cursorIndexOfAckTime);
              }
              final String _tmpMessageType;
              if (_cursor.isNull(_cursorIndexOfMessageType)) {
                _tmpMessageType = null;
              } else {
                _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
              }
              final String _tmpEcho;
              if (_cursor.isNull(_cursorIndexOfEcho)) {
                _tmpEcho = null;
              } else {
                _tmpEcho = _cursor.getString(_cursorIndexOfEcho);
              }
              final String _tmpAck;
              if (_cursor.isNull(_cursorIndexOfAck)) {
                _tmpAck = null;
              } else {
                _tmpAck = _cursor.getString(_cursorIndexOfAck);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              // Arguments are passed positionally, so this order must match the Message
              // constructor.
              _item = new Message(_tmpId,_tmpUserId,_tmpUnique,_tmpDeviceUnique,_tmpSeq,_tmpEndPointType,_tmpPlatform,_tmpProductId,_tmpContent,_tmpGatherTime,_tmpSendTime,_tmpServiceTime,_tmpAckTime,_tmpMessageType,_tmpEcho,_tmpAck,_tmpVersion,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The cursor is closed on every run, including when mapping throws. The pooled query
            // is not released here because later runs still need it.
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
  public Flow<List<Message>> getMessagesPage(final String userId, final String endPointType,
      final int page) {
    // OFFSET is (page - 1) * 10, so pages are numbered from 1. Page 1 skips 0 rows, and page 3
    // skips 20 rows and returns rows 21 to 30 of the same ordering used by getMessages.
    final String _sql = "SELECT * FROM message_center where userId = ? AND endPointType = ?  ORDER BY sendTime COLLATE NOCASE DESC LIMIT 10 OFFSET (? -1) * 10";
    // Three placeholders are declared: userId, endPointType and page, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (endPointType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endPointType);
    }
    _argIndex = 3;
    // page is bound as a number so SQLite can compute the offset arithmetic itself.
    _statement.bindLong(_argIndex, page);
    // Each call fixes one page. Showing a different page needs a new call and a new Flow, while
    // the returned Flow keeps re-reading its own page after writes.
    return CoroutinesRoom.createFlow(database, false, new String[]{"message_center"}, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
          final Cursor _cursor = DBUtil.query(MessageDao.getDatabase(MessageDao.this), _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
            final int _cursorIndexOfDeviceUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUnique");
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfEndPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "endPointType");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfGatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gatherTime");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfServiceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTime");
            final int _cursorIndexOfAckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTime");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            final int _cursorIndexOfEcho = CursorUtil.getColumnIndexOrThrow(_cursor, "echo");
            final int _cursorIndexOfAck = CursorUtil.getColumnIndexOrThrow(_cursor, "ack");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Row mapping is identical to getMessages. Any column change to Message must be
            // applied in both loops and in the insertion binder.
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Message _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpUnique;
              if (_cursor.isNull(_cursorIndexOfUnique)) {
                _tmpUnique = null;
              } else {
                _tmpUnique = _cursor.getString(_cursorIndexOfUnique);
              }
              final String _tmpDeviceUnique;
              if (_cursor.isNull(_cursorIndexOfDeviceUnique)) {
                _tmpDeviceUnique = null;
              } else {
                _tmpDeviceUnique = _cursor.getString(_cursorIndexOfDeviceUnique);
              }
              final String _tmpSeq;
              if (_cursor.isNull(_cursorIndexOfSeq)) {
                _tmpSeq = null;
              } else {
                _tmpSeq = _cursor.getString(_cursorIndexOfSeq);
              }
              final String _tmpEndPointType;
              if (_cursor.isNull(_cursorIndexOfEndPointType)) {
                _tmpEndPointType = null;
              } else {
                _tmpEndPointType = _cursor.getString(_cursorIndexOfEndPointType);
              }
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              final String _tmpProductId;
              if (_cursor.isNull(_cursorIndexOfProductId)) {
                _tmpProductId = null;
              } else {
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpGatherTime;
              if (_cursor.isNull(_cursorIndexOfGatherTime)) {
                _tmpGatherTime = null;
              } else {
                _tmpGatherTime = _cursor.getString(_cursorIndexOfGatherTime);
              }
              final String _tmpSendTime;
              if (_cursor.isNull(_cursorIndexOfSendTime)) {
                _tmpSendTime = null;
              } else {
                _tmpSendTime = _cursor.getString(_cursorIndexOfSendTime);
              }
              final String _tmpServiceTime;
              if (_cursor.isNull(_cursorIndexOfServiceTime)) {
                _tmpServiceTime = null;
              } else {
                _tmpServiceTime = _cursor.getString(_cursorIndexOfServiceTime);
              }
              final String _tmpAckTime;
              if (_cursor.isNull(_cursorIndexOfAckTime)) {
                _tmpAckTime = null;
              } else {
                _tmpAckTime = _cursor.getString(_cursorIndexOfAckTime);
              }
              final String _tmpMessageType;
              if (_cursor.isNull(_cursorIndexOfMessageType)) {
                _tmpMessageType = null;
              } else {
                _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
              }
              final String _tmpEcho;
              if (_cursor.isNull(_cursorIndexOfEcho)) {
                _tmpEcho = null;
              } else {
                _tmpEcho = _cursor.getString(_cursorIndexOfEcho);
              }
              final String _tmpAck;
              if (_cursor.isNull(_cursorIndexOfAck)) {
                _tmpAck = null;
              } else {
                _tmpAck = _cursor.getString(_cursorIndexOfAck);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              _item = new Message(_tmpId,_tmpUserId,_tmpUnique,_tmpDeviceUnique,_tmpSeq,_tmpEndPointType,_tmpPlatform,_tmpProductId,_tmpContent,_tmpGatherTime,_tmpSendTime,_tmpServiceTime,_tmpAckTime,_tmpMessageType,_tmpEcho,_tmpAck,_tmpVersion,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closes only the cursor, leaving the bound query intact for the next
            // invalidation-triggered run.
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
  public List<Integer> getUnreadStatuses(final String userId) {
    // Every returned value is 0, because the filter keeps only status 0. The list's size is
    // therefore the user's unread count: 3 unread messages give [0, 0, 0].
    final String _sql = "SELECT status FROM message_center where userId = ? AND  status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The check runs after binding but before the query, so a main-thread call fails without
    // touching the database.
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Reads column 0 directly, since status is the only selected column.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow readers, this one-shot query returns its pooled statement as soon as the
      // single read ends.
      _statement.release();
    }
  }

  // Tells Room that this DAO needs no type converters: every column maps to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
