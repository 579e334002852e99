// Stand-in for the AMap 3D map SDK's Marker (the map renderer is not rebuilt): a marker kept in its
// map's list until removed, recording its point (or the screen pixel it is pinned to), title,
// snippet and whether its info window shows.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> map;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private LatLng position;
    private int[] pinnedPixel;
    private String title;
    private String snippet;
    private boolean infoWindowShown;

    /** A marker of the map whose list is given, made from the options. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
        this.draggable = options.draggable;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Pins the marker to a screen pixel: it then stays there whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        pinnedPixel = new int[]{x, y};
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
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
}
