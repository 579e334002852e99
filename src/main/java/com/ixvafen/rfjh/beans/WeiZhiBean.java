/*
 * Location entry with double coordinates, name and region strings, a photo string and a boolean
 * isSelect.
 */
package com.ixvafen.rfjh.beans;

public class WeiZhiBean {
    public String name;
    public double lat;
    public double lng;
    public String photo;
    public boolean isSelect;
    public String address;
    public String province;
    public String city;
    public String district;
}
