// Stand-in for the AMap 3D map SDK (not served by any registry): a marker animation towards a point on the map.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }
}
