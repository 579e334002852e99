// Stand-in for AMap location's AMapLocationListener (the device's location service is not rebuilt).
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
