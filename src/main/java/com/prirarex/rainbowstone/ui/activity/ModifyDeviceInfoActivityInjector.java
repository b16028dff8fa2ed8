/*
 * Interface with one inject method that accepts a ModifyDeviceInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface ModifyDeviceInfoActivityInjector {
    void inject(ModifyDeviceInfoActivity obj);
}
