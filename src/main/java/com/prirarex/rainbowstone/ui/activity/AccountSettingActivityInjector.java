/*
 * Interface with one inject method taking an AccountSettingActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface AccountSettingActivityInjector {
    void inject(AccountSettingActivity obj);
}
