/*
 * Interface with one inject method taking a SettingsActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface SettingsActivityInjector {
    void inject(SettingsActivity obj);
}
