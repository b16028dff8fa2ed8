/*
 * Writes BikeTestRecord objects into the bike_test_record table and empties that table, through
 * two Room statement objects that the constructor builds over the given database. The insertion
 * adapter binds one record's id, six boolean flags and createTime to the insert placeholders, and
 * the shared statement holds a DELETE with no arguments. Nothing is read back, so no cursor
 * mapping or type converters are involved.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import app.device.BikeTestRecord;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BikeTestRecordDaoImpl implements BikeTestRecordDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BikeTestRecord> insertionAdapter;

  public final SharedSQLiteStatement deletionAdapter;

  @SuppressWarnings("this-escape")
  public BikeTestRecordDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // Adapter bound to this database; bind fills the placeholders of createQuery, so bind's
    // parameter order and the column list must stay in step.
    insertionAdapter = new EntityInsertionAdapter<BikeTestRecord>(database) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final BikeTestRecord entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp;
        // Each boolean flag is stored as an integer, true as 1 and false as 0, at parameters 2 to
        // 7 in the order the column list names them.
        _tmp = entity.getBrake() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getController() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getMotor() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getUvp() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getCommunication() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.getAccelerator() ? 1 : 0;
        statement.bindLong(7, _tmp_5);
        statement.bindLong(8, entity.getCreateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, leaving the key to the database. OR IGNORE skips a
        // row that breaks a constraint instead of throwing.
        return "INSERT OR IGNORE INTO `bike_test_record` (`id`,`brake`,`controller`,`motor`,`uvp`,`communication`,`accelerator`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    deletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so running it removes every row of the table.
        final String _query = "DELETE FROM bike_test_record";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
