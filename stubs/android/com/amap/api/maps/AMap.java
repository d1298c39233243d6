// Stand-in for the AMap 3D map SDK (not served by any registry): the map behind a MapView, keeping its camera, markers and point layers, switching its location source, and answering taps (click(Point)) with the point, marker or map listeners; nothing is drawn.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<MultiPointOverlay> layers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMultiPointClickListener multiPointClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        multiPointClickListener = listener;
    }

    /** Moves the camera and, on the main looper, tells the camera listener it has settled. */
    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        final CameraPosition position = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        // Screen points here come from a flat linear projection, unlike the real map, which uses
        // Web Mercator, so its spacing of latitudes grows away from the equator.
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Switching the location layer on activates the location source; its fixes become the my-location point. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled || locationSource == null) {
            myLocationEnabled = enabled && locationSource != null;
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        return new MultiPointOverlay(layers, options);
    }

    /**
     * A tap at this screen point, as MapView passes the user's taps: the nearest layer point
     * within 24 dp goes to the multi-point listener, else such a marker to the marker listener,
     * else the map point to the map listener.
     */
    public void click(Point point) {
        // A hit here is any point or marker within a fixed 24 dp of its position, while the real
        // map tests a tap against each marker's drawn icon.
        double reach = 24 * mapView.getResources().getDisplayMetrics().density;
        Projection projection = getProjection();
        MultiPointItem nearestItem = null;
        double nearest = reach;
        for (MultiPointOverlay layer : layers) {
            for (MultiPointItem item : layer.getItems()) {
                double d = distance(projection.toScreenLocation(item.getLatLng()), point);
                if (d <= nearest) {
                    nearest = d;
                    nearestItem = item;
                }
            }
        }
        if (nearestItem != null && multiPointClickListener != null) {
            multiPointClickListener.onPointClick(nearestItem);
            return;
        }
        Marker nearestMarker = null;
        nearest = reach;
        for (Marker marker : markers) {
            if (marker.getPosition() != null) {
                double d = distance(projection.toScreenLocation(marker.getPosition()), point);
                if (d <= nearest) {
                    nearest = d;
                    nearestMarker = marker;
                }
            }
        }
        if (nearestMarker != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(nearestMarker);
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(point));
        }
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    void loaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem pointItem);
    }
}
