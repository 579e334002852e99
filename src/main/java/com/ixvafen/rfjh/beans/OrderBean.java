/*
 * Flat order record mixing strings, ints and doubles; several declarations group fields on one
 * line, and img holds ProductBean items rather than image strings.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class OrderBean {
    public String price;
    public int type;
    public String yujitime;
    public String addtime;
    public ArrayList<ProductBean> img;
    public String total_price;
    public String id;
    public String confirm_time;
    public String district_name;
    public String addressuser;
    public String refund_price;
    public String coupon_price;
    public String city_name;
    public String address_name;
    public String coupon_id;
    public String address_id;
    /**
     * The explicit 0 equals the int default, so an unset remaining_time reads 0.
     */
    public int remaining_time = 0;
    public String paytime;
    public String refund_time;
    public String carriage, province_name, address, refund_content, beizhu;
    public String count,addresstel, userid, order_no;
    /**
     * Coordinates are doubles here while AddressBean keeps them as strings.
     */
    public double lat, lng;
    public int payment, open_position;
    public String driver_id, driver_name, zongnum;
    public String zhuan;
    public String house_name, house_id;
}
