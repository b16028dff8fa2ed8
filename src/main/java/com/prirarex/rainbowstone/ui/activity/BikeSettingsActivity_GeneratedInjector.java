/*
 * Declares the injection entry point for a BikeSettingsActivity instance.
 */
package com.prirarex.rainbowstone.ui.activity;

public interface BikeSettingsActivity_GeneratedInjector {
  void injectBikeSettingsActivity(BikeSettingsActivity bikeSettingsActivity);
}
