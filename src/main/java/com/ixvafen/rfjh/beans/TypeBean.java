/*
 * Entry with strings, integer classId and type, and a boolean isSelect.
 */
package com.ixvafen.rfjh.beans;

public class TypeBean {
    public String content;
    public int classId;
    public String imagepath;
    public String typeId;
    public String name;
    public int type;
    public boolean isSelect;
}
