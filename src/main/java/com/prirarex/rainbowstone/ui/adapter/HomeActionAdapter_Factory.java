/*
 * Creates a fresh HomeActionAdapter on each get() through one shared, stateless factory that has
 * no dependencies.
 */
package com.prirarex.rainbowstone.ui.adapter;

import dagger.internal.Factory;

public final class HomeActionAdapter_Factory implements Factory<HomeActionAdapter> {
  @Override
  public HomeActionAdapter get() {
    return newInstance();
  }

  public static HomeActionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeActionAdapter newInstance() {
    return new HomeActionAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The lazily initialised holder gives create() one factory instance, built on first access.
     */
    private static final HomeActionAdapter_Factory INSTANCE = new HomeActionAdapter_Factory();
  }
}
