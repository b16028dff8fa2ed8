/*
 * Produces a HomeDeviceAdapter bound to an Activity. Each get() pulls the Activity from the stored
 * Provider and passes it to the static newInstance constructor helper.
 */
package com.prirarex.rainbowstone.ui.adapter;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDeviceAdapter_Factory implements Factory<HomeDeviceAdapter> {
  private final Provider<Activity> contextProvider;

  public HomeDeviceAdapter_Factory(Provider<Activity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeDeviceAdapter get() {
    // Calls the provider again on every get(), so each adapter receives whatever Activity the
    // provider currently yields.
    return newInstance(contextProvider.get());
  }

  public static HomeDeviceAdapter_Factory create(Provider<Activity> contextProvider) {
    return new HomeDeviceAdapter_Factory(contextProvider);
  }

  public static HomeDeviceAdapter newInstance(Activity context) {
    return new HomeDeviceAdapter(context);
  }
}
