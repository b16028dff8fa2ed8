/*
 * Declares the injection entry point for a RegisterActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 注册
public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
