// Stand-in for AMap's location fix: Android's fix with an error code and the city code of the nearest known place.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.Places;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** The stand-in's code when the app may not read the location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;
    private final String cityCode;

    public AMapLocation(Location fix, int errorCode) {
        super(fix);
        this.errorCode = errorCode;
        this.cityCode = errorCode == LOCATION_SUCCESS ? Places.cityNear(fix.getLatitude(), fix.getLongitude()) : "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
