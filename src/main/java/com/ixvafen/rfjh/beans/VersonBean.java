/*
 * An integer code plus android and ios strings and their content strings.
 */
package com.ixvafen.rfjh.beans;

public class VersonBean {
   public  int code;
   public String  android;
    public String  ios;
    public String  content_android;
    public String  content_ios;

}
