/*
 * Combines products, an AddressBean, a double total_money, a DaiJinQuanBean list, integer fields
 * and the string expecttime.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class JieSuanBean {
    public ArrayList<ProductBean> goodslist;
    public AddressBean address;
    public double total_money;
    public int user_coupon;
    public int xian;
    public String expecttime;
    public int freight;
    public ArrayList<DaiJinQuanBean> couponlist;

}
