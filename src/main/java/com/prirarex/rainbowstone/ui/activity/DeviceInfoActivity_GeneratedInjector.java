/*
 * Declares the injection entry point for a DeviceInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 设备信息
public interface DeviceInfoActivity_GeneratedInjector {
  void injectDeviceInfoActivity(DeviceInfoActivity deviceInfoActivity);
}
