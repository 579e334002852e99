/*
 * Holds nine string fields with no behaviour.
 */
package com.ixvafen.rfjh.beans;

import com.google.gson.annotations.SerializedName;

public class RechargeBean {
    public String sign;
    public String orderString;
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key package is a Java keyword, so Gson maps it to the field packages.
     */
    @SerializedName("package")
    public String packages;
    public String noncestr;
    public String timestamp;
    public String alipay;
}
