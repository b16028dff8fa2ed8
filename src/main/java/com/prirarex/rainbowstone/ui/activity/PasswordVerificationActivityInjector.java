/*
 * Interface with one inject method that accepts a PasswordVerificationActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface PasswordVerificationActivityInjector {
    void inject(PasswordVerificationActivity obj);
}
