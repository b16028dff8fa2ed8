/*
 * Supplies a LatelySharedUsersDao to Dagger. Each get() call passes the AppDatabase from the
 * injected provider to DatabaseModule.INSTANCE.provideLatelySharedUsersDao. create() builds the
 * factory, and the static method also works without one.
 */
package com.prirarex.database.di;

import com.prirarex.database.AppDatabase;
import com.prirarex.database.dao.LatelySharedUsersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLatelySharedUsersDaoFactory implements Factory<LatelySharedUsersDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLatelySharedUsersDaoFactory(
      Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LatelySharedUsersDao get() {
    // The database is fetched from the provider again on every call, so whether callers share one
    // AppDatabase depends on that provider's scope, not on this factory.
    return provideLatelySharedUsersDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLatelySharedUsersDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLatelySharedUsersDaoFactory(databaseProvider);
  }

  public static LatelySharedUsersDao provideLatelySharedUsersDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLatelySharedUsersDao(database));
  }
}
