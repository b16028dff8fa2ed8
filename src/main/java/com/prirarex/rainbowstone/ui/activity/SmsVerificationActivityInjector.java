/*
 * Interface with one inject method that accepts a SmsVerificationActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface SmsVerificationActivityInjector {
    void inject(SmsVerificationActivity obj);
}
