/*
 * Product detail variant of ProductBean: img is a SlideBean list rather than a string and comment
 * is a CommentBean rather than an int, so the two types are not interchangeable.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class ProductBeans {
    public double price;
    public String off_line;
    public String content;
    public String on_line;
    public String unit;
    public String name;
    public String id;
    public String one_unit;
    public ArrayList<SlideBean> img;
    public String back;
    public int is_ban;
    public String remark;
    public double one_price;
    public CommentBean comment;
    public ArrayList<GuiGeBean> parameter;
    public String sale;
    public String expect;
    public double oldprice;
    public int car;
    public double sku;
    public double spac_id;
    public String specifications;
    public double ya_price;

}
