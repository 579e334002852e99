/*
 * Serializable record of strings plus an integer status; UserBean nests it.
 */
package com.ixvafen.rfjh.beans;

import java.io.Serializable;

public class ShrBean implements Serializable {
    public String name;
    public int status;
    public String tel, addtime, auId, address_id;
}
