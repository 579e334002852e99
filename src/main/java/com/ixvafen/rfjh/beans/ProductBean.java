/*
 * Serializable product record with prices as doubles, string text fields, integer counts and
 * boolean flags; parameter holds GuiGeBean pairs.
 */
package com.ixvafen.rfjh.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductBean implements Serializable {
    public double price;
    /**
     * The boolean flags default to false until set.
     */
    public boolean isNotFirst;
    public String off_line;
    public int refund;
    public String content;
    public String on_line;
    public String unit;
    public String name;
    public String id, one_unit;
    public String img;
    public String back;
    public int statusd;
    public int is_ban;
    public String remark;
    public double one_price;
    public int comment;
    /**
     * Java serialization of this bean succeeds only while parameter is null or empty, since
     * GuiGeBean is not Serializable.
     */
    public ArrayList<GuiGeBean> parameter;
    public String sale;
    public String expect;
    public double oldprice;
    public int num;
    public int car;
    public boolean isSelect;
    public String specifications;
    public String goods_id;
    public double spac_id;
    public double sku;
    public boolean isTixing;
    public double ya_price;
    public int ti;
}
