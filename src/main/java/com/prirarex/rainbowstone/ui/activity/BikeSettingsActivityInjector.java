/*
 * Static helper that assigns the given Gson to the activity's gson field, replacing any earlier
 * value.
 */
package com.prirarex.rainbowstone.ui.activity;

import com.google.gson.Gson;

public final class BikeSettingsActivityInjector {
    public static void injectGson(BikeSettingsActivity bikeSettingsActivity, Gson gson) {
        bikeSettingsActivity.gson = gson;
    }
}
