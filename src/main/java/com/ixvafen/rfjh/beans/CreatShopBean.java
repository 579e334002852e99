/*
 * User profile strings plus a nested AddressBean and ShopBean; is_xian is the only primitive
 * field.
 */
package com.ixvafen.rfjh.beans;

public class CreatShopBean {
        public String id;
        public String level;
        public String avatar;
        public String mobile;
         public String verification;
        public  String ios;
        public String android;
        public String realname;
        public AddressBean addressuser;
        public ShopBean shop;
    public int is_xian;
}
