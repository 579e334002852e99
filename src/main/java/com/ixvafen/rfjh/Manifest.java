/*
 * Defines the app's custom message permission name as a string constant.
 */
package com.ixvafen.rfjh;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixvafen.rfjh.permission.JPUSH_MESSAGE";
  }
}
