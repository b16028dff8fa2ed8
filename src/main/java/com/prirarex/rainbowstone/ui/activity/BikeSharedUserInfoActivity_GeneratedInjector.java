/*
 * Declares the injection entry point for a BikeSharedUserInfoActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 分享用户信息
public interface BikeSharedUserInfoActivity_GeneratedInjector {
  void injectBikeSharedUserInfoActivity(BikeSharedUserInfoActivity bikeSharedUserInfoActivity);
}
