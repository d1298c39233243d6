// Stand-in for the AMap 3D map SDK (not served by any registry): a change of the camera (here, of its zoom).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    private final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(position.target, zoom);
    }
}
