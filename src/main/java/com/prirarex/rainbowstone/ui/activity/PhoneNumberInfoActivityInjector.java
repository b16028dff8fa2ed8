/*
 * Interface with one inject method taking a PhoneNumberInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface PhoneNumberInfoActivityInjector {
    void inject(PhoneNumberInfoActivity obj);
}
