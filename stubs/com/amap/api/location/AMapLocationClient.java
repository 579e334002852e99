// Stand-in for AMap location's AMapLocationClient (the device's location service is not rebuilt).
// startLocation delivers one fix on the main thread, taken from the Java system properties
// amap.lat, amap.lng, amap.province, amap.city, amap.district and amap.address (defaults: central
// Beijing, 39.9042 / 116.4074, 北京市 北京市 东城区 北京市东城区东长安街).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onLocationChanged(currentFix(option.isNeedAddress()));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fix the settings describe. */
    static AMapLocation currentFix(boolean withAddress) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "39.9042")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "116.4074")));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        if (withAddress) {
            String address = System.getProperty("amap.address", "北京市东城区东长安街");
            String district = System.getProperty("amap.district", "东城区");
            // The street is what follows the district in the address.
            int at = address.indexOf(district);
            String street = at >= 0 ? address.substring(at + district.length()) : "";
            location.setAddress("中国", System.getProperty("amap.province", "北京市"),
                    System.getProperty("amap.city", "北京市"), district, street, address, street, street);
        }
        return location;
    }
}
