/*
 * Interface with one inject method that accepts an AboutActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface AboutActivityInjector {
    void inject(AboutActivity obj);
}
