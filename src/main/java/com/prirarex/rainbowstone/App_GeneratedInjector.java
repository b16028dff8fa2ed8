package com.prirarex.rainbowstone;

/**
 * Injects dependencies into the application instance.
 */
public interface App_GeneratedInjector {
  /**
   * Implemented by SingletonC, so the application receives singleton-scoped dependencies.
   */
  void injectApp(App app);
}
