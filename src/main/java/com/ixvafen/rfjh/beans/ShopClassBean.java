/*
 * Entry with integer classId and status, string ids and a boolean isSelect.
 */
package com.ixvafen.rfjh.beans;

public class ShopClassBean {
    public int classId;
    public String name;
    public boolean isSelect;
    public String typeId;
    public String fid;
    public String addtime;
    public int status;
}
