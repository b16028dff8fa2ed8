/*
 * Declares the injection entry point for a ResetPhoneNumberActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 更换手机号码
public interface ResetPhoneNumberActivity_GeneratedInjector {
  void injectResetPhoneNumberActivity(ResetPhoneNumberActivity resetPhoneNumberActivity);
}
