/*
 * Interface with one inject method that accepts a RegisterActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface RegisterActivityInjector {
    void inject(RegisterActivity obj);
}
