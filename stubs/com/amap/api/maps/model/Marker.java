// Stand-in for the AMap 3D map SDK's Marker (the map renderer is not rebuilt): it records its point
// and whether its info window shows. Nothing is drawn, so its title, snippet, screen pixel and
// removal show nowhere.
package com.amap.api.maps.model;

public final class Marker {

    private LatLng position;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.position;
    }

    public void remove() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setPositionByPixels(int x, int y) {
    }

    public void setTitle(String title) {
    }

    public void setSnippet(String snippet) {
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
