/*
 * Interface with one inject method that accepts a SenseDistanceSettingActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface SenseDistanceSettingActivityInjector {
    void inject(SenseDistanceSettingActivity obj);
}
