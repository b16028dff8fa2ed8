/*
 * Declares the method a Dagger component calls to inject a HomeFragment.
 */
package com.prirarex.rainbowstone.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
