/*
 * Declares the same fields and types as CommentBean, but the two classes share no type.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class PingBean {
    public String realname;
    public String avatar;
    public int stars;
    public String addtime;
    public String content;
    public String userid;
    public ArrayList<PictureBean> img;
    public ArrayList<String> title;
}
