// Stand-in for the AMap 3D map SDK (not served by any registry): where the map is centred and how far it is zoomed.
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
