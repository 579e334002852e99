/*
 * Image entry with several path strings and an Android Bitmap field, so it can carry decoded
 * pixels as well as references.
 */
package com.ixvafen.rfjh.beans;

import android.graphics.Bitmap;

public class PictureBean {
    public String addtime;
    public String img;
    public String imgpath;
    public String type;
    public String videopath;
    public Bitmap bitmap;
    public String image;
    public String imgId;
    public String imagepath;
    public String assignmentId;
    public String foodId;

}
