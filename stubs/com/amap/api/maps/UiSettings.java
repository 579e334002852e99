// Stand-in for the AMap 3D map SDK's UiSettings (the map renderer is not rebuilt): records whether
// the map's own "my location" button would show.
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
