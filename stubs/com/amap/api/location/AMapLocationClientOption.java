// Stand-in for AMap location's AMapLocationClientOption (the device's location service is not
// rebuilt). The stand-in client always makes one fix per start, so only needAddress has an effect.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean needAddress = true;

    public void setLocationMode(AMapLocationMode locationMode) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
    }

    public void setInterval(long interval) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setHttpTimeOut(long httpTimeOut) {
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
