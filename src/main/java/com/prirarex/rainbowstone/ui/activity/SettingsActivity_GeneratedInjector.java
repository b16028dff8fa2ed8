/*
 * Declares the injection entry point for a SettingsActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 设置
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
