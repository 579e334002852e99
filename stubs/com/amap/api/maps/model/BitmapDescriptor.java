// Stand-in for the AMap 3D map SDK's BitmapDescriptor (the map renderer is not rebuilt): the image
// a marker would be drawn with.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
