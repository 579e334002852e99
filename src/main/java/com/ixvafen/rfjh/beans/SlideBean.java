/*
 * Entry with integer ids, status and type plus image and content strings.
 */
package com.ixvafen.rfjh.beans;

public class SlideBean {
    public int slideId;
    public String img;
    public String content;
    public int classId;
    public int status;
    public int type;
    public String imagepath;
    public String addtime;
}
