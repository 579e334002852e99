// Stand-in for the AMap 3D map SDK's UiSettings (the map renderer is not rebuilt): the map's own
// controls, which are never drawn.
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
