/*
 * Sets the gson field of a BikeSettingsActivity. injectMembers takes one Gson from the stored
 * Provider and passes it to the static injectGson setter.
 */
package com.prirarex.rainbowstone.ui.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BikeSettingsActivity_MembersInjector implements MembersInjector<BikeSettingsActivity> {
  private final Provider<Gson> gsonProvider;

  public BikeSettingsActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BikeSettingsActivity> create(Provider<Gson> gsonProvider) {
    return new BikeSettingsActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(BikeSettingsActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(BikeSettingsActivity instance, Gson gson) {
    // Assigns the field directly, so gson must stay non-private within this package.
    instance.gson = gson;
  }
}
