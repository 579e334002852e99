/*
 * Serializable address-and-store record whose fields are all strings except is_default; it mirrors
 * most AddressBean fields but names the key addressId and adds names.
 */
package com.ixvafen.rfjh.beans;

import java.io.Serializable;

public class MyShopBean implements Serializable {
    public String addressId;
    public String   id;
    public String auId;
    public String   province_name;
    public String   district_name;
    public String   city_name;
    public String   addtime;
    public String  address;
    public String   name;
    public String tel;
    public String store_address;
    public String lng;
    public String   lat ;
    public String  store_src;
    public String store_minsrc;
    public String names;
    public int is_default;
}
