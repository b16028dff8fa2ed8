/*
 * Interface with one inject method taking a BikeTestActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface BikeTestActivityInjector {
    void inject(BikeTestActivity obj);
}
