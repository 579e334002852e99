/*
 * Pairs an OrderBean with a separate ProductBean list named goods.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class OrderDegitalBean {
    public ArrayList<ProductBean> goods;
    public OrderBean order;
}
