/*
 * Interface with one inject method that accepts an AddDeviceActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface AddDeviceActivityInjector {
    void inject(AddDeviceActivity obj);
}
