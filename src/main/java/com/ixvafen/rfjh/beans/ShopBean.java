/*
 * Store record of strings only; is_default is a string here, unlike the int in AddressBean and
 * MyShopBean.
 */
package com.ixvafen.rfjh.beans;

public class ShopBean {
    public String name;
    public String is_default;
    public String address;
    public String district_name;
    public String city_name;
    public String  id;
    public String province_name;
    public String store_src;
    public String store_minsrc;
}
