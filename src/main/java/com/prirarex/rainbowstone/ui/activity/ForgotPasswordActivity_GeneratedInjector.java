/*
 * Declares the injection entry point for a ForgotPasswordActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 找回密码
public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
