/*
 * Declares the injection entry point for an AddDeviceActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 添加设备
public interface AddDeviceActivity_GeneratedInjector {
  void injectAddDeviceActivity(AddDeviceActivity addDeviceActivity);
}
