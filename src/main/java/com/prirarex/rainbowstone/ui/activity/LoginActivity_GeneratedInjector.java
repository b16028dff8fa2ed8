/*
 * Declares the injection entry point for a LoginActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 登录
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
