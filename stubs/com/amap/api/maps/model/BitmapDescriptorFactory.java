// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (the map renderer is not rebuilt):
// makes the marker icon of a bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
