// Stand-in for AMap search's GeocodeSearch (AMap's geocoding service is not rebuilt). Reverse
// geocoding answers on the main thread with code 1000: the query's own point, named from the Java
// system properties amap.province, amap.city, amap.district and amap.address (the same settings as
// the location stand-in, same defaults), and points of interest around it: the street itself at
// the point and its four sides about 100 m away.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private static final int CODE_SUCCESS = 1000;
    private static final double STEP = 0.001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(describe(query.getPoint()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, CODE_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress describe(LatLonPoint point) {
        String province = System.getProperty("amap.province", "北京市");
        String city = System.getProperty("amap.city", "北京市");
        String district = System.getProperty("amap.district", "东城区");
        String address = System.getProperty("amap.address", "北京市东城区东长安街");
        // The street is what follows the district in the address.
        int at = address.indexOf(district);
        String street = at >= 0 && at + district.length() < address.length()
                ? address.substring(at + district.length()) : district;
        double lat = point.getLatitude();
        double lng = point.getLongitude();
        List<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem(point, street, street));
        pois.add(new PoiItem(new LatLonPoint(lat, lng + STEP), street + "东侧", street));
        pois.add(new PoiItem(new LatLonPoint(lat - STEP, lng), street + "南侧", street));
        pois.add(new PoiItem(new LatLonPoint(lat, lng - STEP), street + "西侧", street));
        pois.add(new PoiItem(new LatLonPoint(lat + STEP, lng), street + "北侧", street));
        return new RegeocodeAddress(address, province, city, district, pois);
    }
}
