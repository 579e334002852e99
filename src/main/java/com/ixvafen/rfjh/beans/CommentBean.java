/*
 * Holds one review's author, star rating, time, text, pictures and title strings; PingBean
 * declares identical fields.
 */
package com.ixvafen.rfjh.beans;

import java.util.ArrayList;

public class CommentBean {
    public String realname;
    public String avatar;
    public int stars;
    public String addtime;
    public String content;
    public String userid;
    public ArrayList<PictureBean> img;
    public ArrayList<String> title;
}
