/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ixvafen.rfjh.beans;

public class BridgeBean {
}
