/*
 * Supplies an android.os.Handler to Dagger. Each get() delegates to provideHandler on the
 * HandlerModule passed in at construction.
 */
package com.prirarex.rainbowstone.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Handler依赖的片段
 */
public final class HandlerModule_ProvideHandlerFactory implements Factory<Handler> {
  private final HandlerModule module;

  public HandlerModule_ProvideHandlerFactory(HandlerModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerModule_ProvideHandlerFactory create(HandlerModule module) {
    return new HandlerModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(HandlerModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null Handler.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
