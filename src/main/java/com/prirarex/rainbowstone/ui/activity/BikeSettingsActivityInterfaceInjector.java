/*
 * Interface with one inject method that accepts a BikeSettingsActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface BikeSettingsActivityInterfaceInjector {
    void inject(BikeSettingsActivity obj);
}
