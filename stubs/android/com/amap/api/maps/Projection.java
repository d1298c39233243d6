// Stand-in for the AMap 3D map SDK (not served by any registry): converts between map points and screen pixels around the camera's centre (a flat projection, 256 px per 360 degrees at zoom 0).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double pixelsPerDegree;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        // Flat: latitude scales like longitude, unlike the SDK's Mercator projection.
        this.pixelsPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        int x = (int) Math.round(width / 2.0 + (latLng.longitude - camera.target.longitude) * pixelsPerDegree);
        int y = (int) Math.round(height / 2.0 - (latLng.latitude - camera.target.latitude) * pixelsPerDegree);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double longitude = camera.target.longitude + (point.x - width / 2.0) / pixelsPerDegree;
        double latitude = camera.target.latitude - (point.y - height / 2.0) / pixelsPerDegree;
        return new LatLng(latitude, longitude);
    }
}
