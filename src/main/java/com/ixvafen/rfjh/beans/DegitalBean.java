/*
 * Bundles a ProductBeans in goods, a recommended ProductBean list and four integer fields.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class DegitalBean {
    public int car;
    public ArrayList<ProductBean> recommend;
    public int often;
    public ProductBeans goods;
    public int have;
    public int num;

}
