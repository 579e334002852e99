/*
 * Holds one address record as public fields with no behaviour; every field is a string except the
 * integer is_default.
 */
package com.ixvafen.rfjh.beans;

public class AddressBean {
    public String address_id;
    public String auId;
    public String address;
    public String telephone;
    public String city_id;
    public String city_name;
    public String province_id;
    public String district_id;
    public String userid;
    public String status;
    public String id;
    public String tel;
    public String name;
    public String addtime;
    public String person;
    public int is_default;
    public String usertel;
    /**
     * Coordinates are strings here, unlike the double lat and lng in OrderBean, so numeric use
     * needs parsing.
     */
    public String lng;
    public String lat;
    public String store_address;
    public String store_minsrc;
    public String username;
    public String district_name;
    public String province_name;
    public String store_src;

}
