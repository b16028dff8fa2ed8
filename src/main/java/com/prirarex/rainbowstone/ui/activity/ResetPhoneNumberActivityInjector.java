/*
 * Interface with one inject method that accepts a ResetPhoneNumberActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface ResetPhoneNumberActivityInjector {
    void inject(ResetPhoneNumberActivity obj);
}
