// Stand-in for the AMap 3D map SDK (not served by any registry): a layer of many points kept by the map until removed; nothing is drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {

    private final List<MultiPointOverlay> layers;
    private final List<MultiPointItem> items = new ArrayList<>();

    public MultiPointOverlay(List<MultiPointOverlay> layers, MultiPointOverlayOptions options) {
        this.layers = layers;
        layers.add(this);
    }

    public void setItems(List<MultiPointItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public void remove() {
        layers.remove(this);
    }
}
