/*
 * Static helper that stores the given Gson in the fragment's gson field.
 */
package com.prirarex.rainbowstone.ui.fragment;

import com.google.gson.Gson;

public final class HomeFragmentGsonInjector {
    public static void injectGson(HomeFragment homeFragment, Gson gson) {
        homeFragment.gson = gson;
    }
}
