// Stand-in for the AMap 3D map SDK's MarkerOptions (the map renderer is not rebuilt): the point a
// new marker starts at. Nothing is drawn, so the icon and dragging go nowhere.
package com.amap.api.maps.model;

public final class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
