/*
 * Declares the injection entry point for a PhoneNumberInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 手机号码信息
public interface PhoneNumberInfoActivity_GeneratedInjector {
  void injectPhoneNumberInfoActivity(PhoneNumberInfoActivity phoneNumberInfoActivity);
}
