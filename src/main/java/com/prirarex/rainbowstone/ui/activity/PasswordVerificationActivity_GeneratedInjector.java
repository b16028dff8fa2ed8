/*
 * Declares the injection entry point for a PasswordVerificationActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 密码验证
public interface PasswordVerificationActivity_GeneratedInjector {
  void injectPasswordVerificationActivity(PasswordVerificationActivity passwordVerificationActivity);
}
