/*
 * Builds a new DeviceListSwitchAdapter on every get() call, with no dependencies. One shared,
 * stateless factory instance is used.
 */
package com.prirarex.rainbowstone.ui.adapter;

import dagger.internal.Factory;

public final class DeviceListSwitchAdapter_Factory implements Factory<DeviceListSwitchAdapter> {
  @Override
  public DeviceListSwitchAdapter get() {
    return newInstance();
  }

  public static DeviceListSwitchAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceListSwitchAdapter newInstance() {
    return new DeviceListSwitchAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the shared factory until create() first touches it. JVM
     * class initialisation runs this once, even under concurrent calls.
     */
    private static final DeviceListSwitchAdapter_Factory INSTANCE = new DeviceListSwitchAdapter_Factory();
  }
}
