/*
 * Declares the injection entry point for a ResetPasswordActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 重置密码
public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
