/*
 * Interface with one inject method that accepts a BikeSharedUserInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface BikeSharedUserInfoActivityInjector {
    void inject(BikeSharedUserInfoActivity obj);
}
