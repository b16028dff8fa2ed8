/*
 * Declares the injection entry point for an AccountSettingActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 账户信息
public interface AccountSettingActivity_GeneratedInjector {
  void injectAccountSettingActivity(AccountSettingActivity accountSettingActivity);
}
