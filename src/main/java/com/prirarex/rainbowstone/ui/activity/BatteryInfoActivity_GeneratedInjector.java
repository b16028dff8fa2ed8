/*
 * Declares the injection entry point for a BatteryInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 电池信息
public interface BatteryInfoActivity_GeneratedInjector {
  void injectBatteryInfoActivity(BatteryInfoActivity batteryInfoActivity);
}
