/*
 * Declares the injection entry point for a MainActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 首页
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
