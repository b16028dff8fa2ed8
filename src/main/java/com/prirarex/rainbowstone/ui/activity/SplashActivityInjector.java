/*
 * Interface with one inject method taking a SplashActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface SplashActivityInjector {
    void inject(SplashActivity obj);
}
