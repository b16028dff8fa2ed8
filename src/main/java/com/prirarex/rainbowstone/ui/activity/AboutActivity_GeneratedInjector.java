/*
 * Declares the injection entry point that takes an AboutActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

// 关于软件
public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
