// Stand-in for the AMap 3D map SDK's MyLocationStyle (the map renderer is not rebuilt): how the
// "my location" point would be shown; nothing is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {

    /** Show the point once, without moving the camera. */
    public static final int LOCATION_TYPE_SHOW = 0;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
