package dbmodule;

import app.dao.FlowDao;
import app.dbmodule.DatabaseModule;
import com.prirarex.database.AppDatabase;

/** Provides the lately-shared-users DAO (FlowDao) of the given database. */
public final class FlowDaoFactory {
  public static FlowDao provideFlowDao(AppDatabase database) {
    return DatabaseModule.INSTANCE.provideDeviceDao(database);
  }
}
