/*
 * Declares the single injection entry point for a SenseDistanceSettingActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 感应距离设定
public interface SenseDistanceSettingActivity_GeneratedInjector {
  void injectSenseDistanceSettingActivity(
      SenseDistanceSettingActivity senseDistanceSettingActivity);
}
