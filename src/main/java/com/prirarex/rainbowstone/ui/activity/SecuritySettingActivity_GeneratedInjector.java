/*
 * Declares the injection entry point for a SecuritySettingActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 安全设定
public interface SecuritySettingActivity_GeneratedInjector {
  void injectSecuritySettingActivity(SecuritySettingActivity securitySettingActivity);
}
