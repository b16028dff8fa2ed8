/*
 * Produces a SearchDeviceListAdapter from a Context. Each get() fetches the Context from the
 * stored Provider, then delegates construction to the static newInstance.
 */
package com.prirarex.rainbowstone.ui.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDeviceListAdapter_Factory implements Factory<SearchDeviceListAdapter> {
  private final Provider<Context> contextProvider;

  public SearchDeviceListAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchDeviceListAdapter get() {
    // Queries the provider once per get() call, so every adapter is built with the provider's
    // current Context rather than one cached here.
    return newInstance(contextProvider.get());
  }

  public static SearchDeviceListAdapter_Factory create(Provider<Context> contextProvider) {
    return new SearchDeviceListAdapter_Factory(contextProvider);
  }

  public static SearchDeviceListAdapter newInstance(Context context) {
    return new SearchDeviceListAdapter(context);
  }
}
