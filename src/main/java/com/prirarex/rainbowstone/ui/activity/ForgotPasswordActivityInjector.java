/*
 * Interface with one inject method taking a ForgotPasswordActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface ForgotPasswordActivityInjector {
    void inject(ForgotPasswordActivity obj);
}
