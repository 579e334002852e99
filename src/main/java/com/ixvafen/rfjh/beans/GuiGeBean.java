/*
 * Name and value string pair; ProductBean and ProductBeans keep lists of these.
 */
package com.ixvafen.rfjh.beans;

public class GuiGeBean {
    public String value;
    public String name;
}
