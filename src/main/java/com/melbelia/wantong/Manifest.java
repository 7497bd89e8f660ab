/*
 * Holds the app's custom message permission name as a constant string.
 */
package com.melbelia.wantong;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.melbelia.wantong.permission.JPUSH_MESSAGE";
  }
}
