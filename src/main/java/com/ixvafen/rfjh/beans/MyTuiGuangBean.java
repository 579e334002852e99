/*
 * Holds four profile strings with no numeric fields or behaviour.
 */
package com.ixvafen.rfjh.beans;

public class MyTuiGuangBean {
    public String avatar;
    public String realname;
    public String addtime;
    public String mobile;
}
