package com.prirarex.rainbowstone;

/**
 * A one-method contract taking the App instance. In this package, SingletonComponentBase implements it.
 */
public interface AppInjector {
  void inject(App application);

}
