/*
 * Interface with one inject method that accepts a BatteryInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface BatteryInfoActivityInjector {
    void inject(BatteryInfoActivity obj);
}
