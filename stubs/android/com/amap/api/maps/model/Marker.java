// Stand-in for the AMap 3D map SDK (not served by any registry): a marker kept by the map, with its position, attached object and info-window state; nothing is drawn.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private final AMap map;
    private LatLng position;
    private Object object;
    private boolean infoWindowShown;
    private float zIndex;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        // Icon and anchor are dropped; the SDK draws the marker with them.
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Puts the marker at this point of the screen. */
    public void setPositionByPixels(int x, int y) {
        position = map.getProjection().fromScreenLocation(new Point(x, y));
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The jump is not drawn; the marker stays where it is, as it does when the animation ends. */
    public boolean startAnimation() {
        return animation != null;
    }
}
