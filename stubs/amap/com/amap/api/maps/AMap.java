// Stand-in for AMap's map model: camera (target, zoom, fitted bounds), markers, my-location layer fed by a LocationSource.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final LocationSource.OnLocationChangedListener onMyLocation = location -> myLocation = location;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private LatLng target = new LatLng(39.909187, 116.397451);
    private float zoom = 10f;
    private LatLngBounds bounds;

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning the layer on activates the location source; turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled != myLocationEnabled && locationSource != null) {
            if (enabled) locationSource.activate(onMyLocation);
            else locationSource.deactivate();
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last location the source fed to the layer. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Bounds fitted here leave the zoom as it was, while AMap picks the zoom that makes the bounds
     * fit the view.
     */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        if (update.bounds != null) bounds = update.bounds;
    }

    /** Moves at once; the callback hears the end. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    /** The bounds last fitted with CameraUpdateFactory.newLatLngBounds. */
    public LatLngBounds getFittedBounds() {
        return bounds;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(markers, options);
    }

    /**
     * This returns every marker added and not yet removed, whatever the camera shows. AMap returns
     * only the markers on the visible screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }
}
