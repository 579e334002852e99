// Stand-in for Pgyer's AppBean (the Pgyer SDK is not served): the version on offer.
package com.pgyersdk.update.javabean;

public class AppBean {

    private final String versionCode;
    private final String downloadURL;

    public AppBean(String versionCode, String downloadURL) {
        this.versionCode = versionCode;
        this.downloadURL = downloadURL;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
