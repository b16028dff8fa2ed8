/*
 * Builds CenterZoomLayoutManager objects for Dagger from three providers: a Context, an
 * orientation and a reverse-layout flag.
 */
package com.prirarex.rainbowstone.widgets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CenterZoomLayoutManager_Factory implements Factory<CenterZoomLayoutManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> orientationProvider;

  private final Provider<Boolean> reverseLayoutProvider;

  public CenterZoomLayoutManager_Factory(Provider<Context> contextProvider,
      Provider<Integer> orientationProvider, Provider<Boolean> reverseLayoutProvider) {
    this.contextProvider = contextProvider;
    this.orientationProvider = orientationProvider;
    this.reverseLayoutProvider = reverseLayoutProvider;
  }

  @Override
  public CenterZoomLayoutManager get() {
    // Each call reads all three providers and constructs a new layout manager. A null Integer or
    // Boolean from a provider throws NullPointerException when it is unboxed to the int and
    // boolean parameters.
    return newInstance(contextProvider.get(), orientationProvider.get(), reverseLayoutProvider.get());
  }

  public static CenterZoomLayoutManager_Factory create(Provider<Context> contextProvider,
      Provider<Integer> orientationProvider, Provider<Boolean> reverseLayoutProvider) {
    return new CenterZoomLayoutManager_Factory(contextProvider, orientationProvider, reverseLayoutProvider);
  }

  /**
   * Lets callers that already hold plain values build one without going through providers.
   */
  public static CenterZoomLayoutManager newInstance(Context context, int orientation,
      boolean reverseLayout) {
    return new CenterZoomLayoutManager(context, orientation, reverseLayout);
  }
}
