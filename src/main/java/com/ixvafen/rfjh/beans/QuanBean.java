/*
 * Mostly string fields; price and min_price are strings here, unlike the double price in
 * DaiJinQuanBean.
 */
package com.ixvafen.rfjh.beans;

public class QuanBean {
    public String bai;
    public String addtime;
    public String endtime;
    public String price;
    public String min_price;
    public int had;
    public int num;
    public String id;
    public int total_num;
    public String state;
    public String type;
}
