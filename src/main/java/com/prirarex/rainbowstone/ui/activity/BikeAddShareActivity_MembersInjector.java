/*
 * Fills the latelySharedUsersDao field of a BikeAddShareActivity from a Provider that is held
 * since construction. injectMembers pulls one value and hands it to the static setter, which
 * callers can also use directly.
 */
package com.prirarex.rainbowstone.ui.activity;

import com.prirarex.database.dao.LatelySharedUsersDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BikeAddShareActivity_MembersInjector implements MembersInjector<BikeAddShareActivity> {
  private final Provider<LatelySharedUsersDao> latelySharedUsersDaoProvider;

  public BikeAddShareActivity_MembersInjector(
      Provider<LatelySharedUsersDao> latelySharedUsersDaoProvider) {
    this.latelySharedUsersDaoProvider = latelySharedUsersDaoProvider;
  }

  public static MembersInjector<BikeAddShareActivity> create(
      Provider<LatelySharedUsersDao> latelySharedUsersDaoProvider) {
    return new BikeAddShareActivity_MembersInjector(latelySharedUsersDaoProvider);
  }

  @Override
  public void injectMembers(BikeAddShareActivity instance) {
    // Calls provider.get() afresh on each injection; whether the same DAO comes back depends on
    // the provider's scope.
    injectLatelySharedUsersDao(instance, latelySharedUsersDaoProvider.get());
  }

  public static void injectLatelySharedUsersDao(BikeAddShareActivity instance,
      LatelySharedUsersDao latelySharedUsersDao) {
    // Assigns the field directly, so latelySharedUsersDao must stay non-private and visible in
    // this package.
    instance.latelySharedUsersDao = latelySharedUsersDao;
  }
}
