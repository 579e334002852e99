// Stand-in for the AMap 3D map SDK's BitmapDescriptor (the map renderer is not rebuilt): a marker
// icon, which is never drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
