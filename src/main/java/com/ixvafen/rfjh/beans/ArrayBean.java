/*
 * Generic list holder: content, coupon and comment share element type M, while type is always
 * ShopClassBean.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

/**
 * 数组bodybean
 */

public class ArrayBean<M> extends ErrorBean {

    public ArrayList<M> content;
    public ArrayList<M> coupon;
    public ArrayList<M> comment;
    public ArrayList<ShopClassBean> type;
    public String img;
    public int count;
}
