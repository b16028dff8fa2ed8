/*
 * Interface with one inject method taking a SecuritySettingActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface SecuritySettingActivityInjector {
    void inject(SecuritySettingActivity obj);
}
