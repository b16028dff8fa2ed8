/*
 * Declares the injection entry point for a BannedUserCodeActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 禁用用户码
public interface BannedUserCodeActivity_GeneratedInjector {
  void injectBannedUserCodeActivity(BannedUserCodeActivity bannedUserCodeActivity);
}
