/*
 * Supplies a DeviceDpDao to Dagger. Each get() call pulls an AppDatabase from the injected
 * provider and hands it to DatabaseModule.INSTANCE.provideDeviceDpDao. create() builds the
 * factory, and the static provider method can be called without one.
 */
package com.prirarex.database.di;

import com.prirarex.database.AppDatabase;
import com.prirarex.database.dao.DeviceDpDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDeviceDpDaoFactory implements Factory<DeviceDpDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDeviceDpDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceDpDao get() {
    return provideDeviceDpDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideDeviceDpDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDeviceDpDaoFactory(databaseProvider);
  }

  public static DeviceDpDao provideDeviceDpDao(AppDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so a null DAO fails here
    // instead of where it is used.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDeviceDpDao(database));
  }
}
