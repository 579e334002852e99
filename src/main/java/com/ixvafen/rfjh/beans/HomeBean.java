/*
 * Aggregates product lists, slides and type entries; recommend is an ArrayBean, so its products
 * sit in that bean's lists rather than here.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class HomeBean {
    public ArrayBean<ProductBean> recommend;
    public ArrayList<SlideBean> slide;
    public ArrayList<ProductBean> content;
    public ArrayList<TypeBean> img;
    public String Explosiveproducts;
    public String Specialoffer;
    public int count;
    public int car;
    public ArrayList<ProductBean> flashsale;
}
