/*
 * Interface with one inject method taking a ResetPasswordActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface ResetPasswordActivityInjector {
    void inject(ResetPasswordActivity obj);
}
