/*
 * Pairs a SlideBean list with a QuanBean list.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class QiangBean {
    public ArrayList<SlideBean> slide;
    public ArrayList<QuanBean> coupon;
}
