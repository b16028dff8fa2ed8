/*
 * Declares the injection entry point for a SplashActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 欢迎界面
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
