/*
 * Four string fields and one integer type, with no behaviour.
 */
package com.ixvafen.rfjh.beans;

public class TelBean {
    public String groupId;
    public int type;
    public String tel, addtime, telId;
}
