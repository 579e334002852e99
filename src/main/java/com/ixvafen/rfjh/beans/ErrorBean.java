/*
 * Serializable base holding one message string; ArrayBean inherits it.
 */
package com.ixvafen.rfjh.beans;

import java.io.Serializable;

public class ErrorBean implements Serializable {
    public String message;
}
