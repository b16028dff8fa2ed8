// Stand-in for AMap's location client: reports the fixes Android's LocationManager has (GPS provider), every 2 s while started.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener updates = fix -> report(fix, AMapLocation.LOCATION_SUCCESS);
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The stand-in asks for no consent: nothing leaves the phone. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Reports the last known fix at once (on the main looper), then each new one. */
    public void startLocation() {
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 0f, updates, Looper.getMainLooper());
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) main.post(() -> report(last, AMapLocation.LOCATION_SUCCESS));
        } catch (SecurityException e) {
            main.post(() -> report(new Location(LocationManager.GPS_PROVIDER), AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location fix, int errorCode) {
        if (listener != null) listener.onLocationChanged(new AMapLocation(fix, errorCode));
    }
}
