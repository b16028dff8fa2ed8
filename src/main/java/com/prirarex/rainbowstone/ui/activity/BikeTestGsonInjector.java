/*
 * Static helper that stores the given Gson in the activity's gson field, overwriting it.
 */
package com.prirarex.rainbowstone.ui.activity;

import com.google.gson.Gson;

public final class BikeTestGsonInjector {
    public static void injectGson(BikeTestActivity bikeTestActivity, Gson gson) {
        bikeTestActivity.gson = gson;
    }
}
