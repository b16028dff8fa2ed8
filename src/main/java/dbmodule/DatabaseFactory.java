package dbmodule;

import android.content.Context;

import app.dbmodule.DatabaseModule;
import com.prirarex.database.AppDatabase;

/**
 * Hands the DI graph the app's one database (rainbow_stone.db), the instance DatabaseModule holds,
 * so DAOs injected by DI and those reached through DatabaseModule see the same data and observers.
 */
public final class DatabaseFactory {
  public static AppDatabase provideDatabase(Context context) {
    return DatabaseModule.INSTANCE.getDatabase();
  }
}
