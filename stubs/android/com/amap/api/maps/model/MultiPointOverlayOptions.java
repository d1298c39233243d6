// Stand-in for the AMap 3D map SDK (not served by any registry): the picture and anchor of a multi-point layer to add.
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {

    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
