/*
 * Declares the injection entry point for a ModifyDeviceInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 修改设备信息
public interface ModifyDeviceInfoActivity_GeneratedInjector {
  void injectModifyDeviceInfoActivity(ModifyDeviceInfoActivity modifyDeviceInfoActivity);
}
