/*
 * Declares the injection entry point for a BikeAddShareActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 添加分享
public interface BikeAddShareActivity_GeneratedInjector {
  void injectBikeAddShareActivity(BikeAddShareActivity bikeAddShareActivity);
}
