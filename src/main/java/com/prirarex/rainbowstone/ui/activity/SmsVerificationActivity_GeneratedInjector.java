/*
 * Declares the injection entry point for a SmsVerificationActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 短信验证
public interface SmsVerificationActivity_GeneratedInjector {
  void injectSmsVerificationActivity(SmsVerificationActivity smsVerificationActivity);
}
