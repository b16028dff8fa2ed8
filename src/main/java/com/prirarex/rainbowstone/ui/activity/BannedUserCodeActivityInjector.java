/*
 * Interface with one inject method taking a BannedUserCodeActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface BannedUserCodeActivityInjector {
    void inject(BannedUserCodeActivity obj);
}
