// Stand-in for Sobot's Information (the Sobot SDK is not served): the visitor a chat is opened for.
package com.sobot.chat.api.model;

public class Information {

    private String appkey;
    private String uid;
    private String uname;
    private String tel;
    private String face;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setFace(String face) {
        this.face = face;
    }

    @Override
    public String toString() {
        return "appkey=" + appkey + ", uid=" + uid + ", uname=" + uname + ", tel=" + tel + ", face=" + face;
    }
}
