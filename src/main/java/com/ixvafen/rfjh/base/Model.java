/*
 * Reads and writes string settings in the private preferences file "model". Each getter falls back
 * to a fixed default when its key was never written.
 */
package com.ixvafen.rfjh.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persisted settings: the request token, the first-run flag and the last location fix.
 */
public class Model {
    private final SharedPreferences sp;

    public Model(Context context) {
        sp = context.getSharedPreferences("model", Context.MODE_PRIVATE);
    }

    /**
     * Every value is stored as a string, the coordinates included.
     */
    private String get(String key, String def) {
        return sp.getString(key, def);
    }

    private void put(String key, String value) {
        // apply() writes to disk in the background, while the next get already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getToken() {
        // An empty string means no token has been stored.
        return get("token", "");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getIsIntro() {
        return get("isIntro", "");
    }

    public void setIsIntro(String isIntro) {
        put("isIntro", isIntro);
    }

    public String getLat() {
        // Latitude and longitude read as "0" until a fix has been saved.
        return get("lat", "0");
    }

    public void setLat(String lat) {
        put("lat", lat);
    }

    public String getLng() {
        return get("lng", "0");
    }

    public void setLng(String lng) {
        put("lng", lng);
    }

    public String getProvince() {
        return get("province", "");
    }

    public void setProvince(String province) {
        put("province", province);
    }

    public String getCity() {
        return get("city", "");
    }

    public void setCity(String city) {
        put("city", city);
    }

    public String getDistrict() {
        return get("district", "");
    }

    public void setDistrict(String district) {
        put("district", district);
    }

    /**
     * Only written; no getter in this class reads weizhi.
     */
    public void setWeizhi(String weizhi) {
        put("weizhi", weizhi);
    }
}
