// Stand-in for AMap's marker: stands in its map's marker list until removed.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private final MarkerOptions options;

    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.options = options;
        markers.add(this);
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void remove() {
        markers.remove(this);
    }
}
