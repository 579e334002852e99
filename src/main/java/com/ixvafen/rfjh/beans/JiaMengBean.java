/*
 * Flat record of strings with two integer fields, status and stated; images appear both as the
 * imgs PictureBean list and the single img string.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class JiaMengBean {
    public String name;
    public String tel;
    public String typename;
    public String typeId;
    public String userId;
    public String moneys;
    public String title;
    public String content;
    public ArrayList<PictureBean> imgs;
    public String addtime;
    public int status;
    public String img;
    public String assignmentId;
    public String foodId;
    public int stated;
}
