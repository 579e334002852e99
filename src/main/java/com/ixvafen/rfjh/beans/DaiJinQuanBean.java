/*
 * Serializable flat record whose price is a double while min_price stays a string, so comparing
 * them needs parsing.
 */
package com.ixvafen.rfjh.beans;

import java.io.Serializable;

public class DaiJinQuanBean implements Serializable {
    public String end_time;
    public String id;
    public double price;
    public String userid;
    public String add_time;
    public String  coupon_id;
    public String type;
    public String min_price;
    public int state_p;
}
