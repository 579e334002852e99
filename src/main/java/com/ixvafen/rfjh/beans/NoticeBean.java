/*
 * Four string fields and one integer field, see, with no behaviour.
 */
package com.ixvafen.rfjh.beans;

public class NoticeBean {
    public String id;
    public String title;
    public String beizhu;
    public String addtime;
    public int see;
}
