package dbmodule;

import app.dao.LatelySharedUsersDao;
import app.dbmodule.DatabaseModule;
import com.prirarex.database.AppDatabase;

/** Provides the lately-shared-users DAO (LatelySharedUsersDao) of the given database. */
public final class LatelySharedUsersDaoFactory {
  public static LatelySharedUsersDao provideLatelySharedUsersDao(AppDatabase database) {
    return DatabaseModule.INSTANCE.provideLatelySharedUsersDao(database);
  }
}
