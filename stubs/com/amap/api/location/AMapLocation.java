// Stand-in for AMap location's AMapLocation (the device's location service is not rebuilt): a fix
// with its address fields. Like the real class it is an android.location.Location, so it can be
// handed to the map's LocationSource listener.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** Location type of a fix given by the device's satellite receiver. */
    private static final int LOCATION_TYPE_GPS = 1;

    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String address = "";
    private String poiName = "";
    private String aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    void setAddress(String country, String province, String city, String district, String street,
                    String address, String poiName, String aoiName) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = address;
        this.poiName = poiName;
        this.aoiName = aoiName;
    }

    public int getErrorCode() {
        return 0;
    }

    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
