/*
 * Creates a new SwipeDevicesViewpagerAdapter on every get() through a single shared, stateless
 * factory that has no dependencies.
 */
package com.prirarex.rainbowstone.ui.adapter;

import dagger.internal.Factory;

public final class SwipeDevicesViewpagerAdapter_Factory implements Factory<SwipeDevicesViewpagerAdapter> {
  @Override
  public SwipeDevicesViewpagerAdapter get() {
    return newInstance();
  }

  public static SwipeDevicesViewpagerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SwipeDevicesViewpagerAdapter newInstance() {
    return new SwipeDevicesViewpagerAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The holder class builds the shared factory on the first create() call, and JVM class
     * initialisation runs that exactly once.
     */
    private static final SwipeDevicesViewpagerAdapter_Factory INSTANCE = new SwipeDevicesViewpagerAdapter_Factory();
  }
}
