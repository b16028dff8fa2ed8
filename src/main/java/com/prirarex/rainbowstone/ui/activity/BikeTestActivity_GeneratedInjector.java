/*
 * Declares the injection entry point for a BikeTestActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 车辆检测
public interface BikeTestActivity_GeneratedInjector {
  void injectBikeTestActivity(BikeTestActivity bikeTestActivity);
}
