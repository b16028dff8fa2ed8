/*
 * Supplies a HomeFragment with its Gson by taking one from the Dagger provider and writing it into
 * the fragment's gson field.
 */
package com.prirarex.rainbowstone.ui.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Gson> gsonProvider;

  public HomeFragment_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Gson> gsonProvider) {
    return new HomeFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is asked on every call, so each injected fragment gets whatever instance that
    // provider returns.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(HomeFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
