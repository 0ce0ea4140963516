// Stand-in for the AMap map SDK's Marker: a marker on the map, as added.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public boolean isDraggable() {
        return options.isDraggable();
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
