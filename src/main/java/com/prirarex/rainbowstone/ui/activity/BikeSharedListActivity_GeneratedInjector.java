/*
 * Declares the injection entry point for a BikeSharedListActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 分享列表
public interface BikeSharedListActivity_GeneratedInjector {
  void injectBikeSharedListActivity(BikeSharedListActivity bikeSharedListActivity);
}
