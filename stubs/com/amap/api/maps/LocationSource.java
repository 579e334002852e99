// Stand-in for the AMap 3D map SDK's LocationSource (the map renderer is not rebuilt): what feeds
// the map's "my location" point; AMap activates it when the location layer is switched on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
