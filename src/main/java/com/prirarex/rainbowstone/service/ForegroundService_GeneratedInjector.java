/*
 * Declares the injection entry point that takes a ForegroundService instance.
 */
package com.prirarex.rainbowstone.service;

// 前台服务
public interface ForegroundService_GeneratedInjector {
  void injectForegroundService(ForegroundService foregroundService);
}
