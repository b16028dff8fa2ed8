/*
 * Interface with one inject method that accepts a LoginActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface LoginActivityInjector {
    void inject(LoginActivity obj);
}
