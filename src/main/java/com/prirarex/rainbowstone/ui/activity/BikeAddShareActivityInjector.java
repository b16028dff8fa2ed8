/*
 * Interface with one inject method taking a BikeAddShareActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface BikeAddShareActivityInjector {
    void inject(BikeAddShareActivity obj);
}
