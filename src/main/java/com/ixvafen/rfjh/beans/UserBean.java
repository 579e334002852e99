/*
 * User record whose addressuser is a ShrBean, not the AddressBean used by CreatShopBean, and whose
 * ya_price is a string.
 */
package com.ixvafen.rfjh.beans;

public class UserBean {
    public String id;
    public String android, ios, shops, avatar, mobile, verification, realname;
    public ShrBean addressuser;
    public ShopBean shop;
    public int is_xian;
    public String xiangmu;
    public String num;
    public int carcount,count,level;
    public String ya_price;


}
