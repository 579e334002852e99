/*
 * Four fields with capitalised names: three strings and the integer Id.
 */
package com.ixvafen.rfjh.beans;

public class WebBean {
    public String VideoPath;
    public int Id;
    public String  RealName;
    public String   UserId;

}
