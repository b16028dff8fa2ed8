// Stand-in for AMap's geocode search: reverse-geocodes a point to the city of the nearest known place (Places).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Delivers the result on the main looper. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        OnGeocodeSearchListener l = listener;
        if (l == null) return;
        // Any point resolves to the city of the nearest fixed place, however far away it is; a
        // null point gives a null result and the invalid-parameter code.
        RegeocodeResult result = query.point == null ? null : new RegeocodeResult(
                new RegeocodeAddress(Places.cityNear(query.point.getLatitude(), query.point.getLongitude())));
        int code = result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> l.onRegeocodeSearched(result, code));
    }
}
