package com.ixvafen.rfjh.network;

/**
 * The server's reply envelope: code 200 is success, 499 an expired session; datas is the payload.
 */
public class BaseEntityRes<T> {
    public int code;
    public String message;
    public int recordCount;
    public T datas;
}
