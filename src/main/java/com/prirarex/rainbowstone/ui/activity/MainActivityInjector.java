/*
 * Interface with one inject method taking a MainActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface MainActivityInjector {
    void inject(MainActivity obj);
}
