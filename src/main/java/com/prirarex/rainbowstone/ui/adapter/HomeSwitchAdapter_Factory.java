/*
 * Creates a new HomeSwitchAdapter on each get() through one shared, stateless factory that needs
 * no inputs.
 */
package com.prirarex.rainbowstone.ui.adapter;

import dagger.internal.Factory;

public final class HomeSwitchAdapter_Factory implements Factory<HomeSwitchAdapter> {
  @Override
  public HomeSwitchAdapter get() {
    return newInstance();
  }

  public static HomeSwitchAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeSwitchAdapter newInstance() {
    return new HomeSwitchAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The lazily initialised holder means create() always returns this single factory instance.
     */
    private static final HomeSwitchAdapter_Factory INSTANCE = new HomeSwitchAdapter_Factory();
  }
}
