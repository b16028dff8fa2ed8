/*
 * Interface with one inject method that accepts a DeviceInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface DeviceInfoActivityInjector {
    void inject(DeviceInfoActivity obj);
}
