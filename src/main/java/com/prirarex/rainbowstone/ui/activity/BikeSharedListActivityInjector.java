/*
 * Interface with one inject method taking a BikeSharedListActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface BikeSharedListActivityInjector {
    void inject(BikeSharedListActivity obj);
}
