/*
 * Interface with one inject method that accepts a HomeFragment instance.
 */
package com.prirarex.rainbowstone.ui.fragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment obj);
}
