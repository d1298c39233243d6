// Stand-in for the AMap 3D map SDK (not served by any registry): one point of a multi-point layer.
package com.amap.api.maps.model;

public class MultiPointItem {

    private final LatLng latLng;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
