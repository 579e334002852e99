// Stand-in for the AMap 3D map SDK's CameraUpdate (the map renderer is not rebuilt): a change of
// the camera, either to a whole new position or to a new zoom around the same target.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    private final CameraPosition position;
    private final float zoom;

    CameraUpdate(CameraPosition position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    /** The camera after this update. */
    CameraPosition applyTo(CameraPosition current) {
        CameraPosition p = position != null ? position
                : new CameraPosition(current.target, zoom, current.tilt, current.bearing);
        return new CameraPosition(p.target, AMap.clampZoom(p.zoom), p.tilt, p.bearing);
    }
}
