/*
 * Declares the app's custom JPUSH_MESSAGE permission name as a string constant.
 */
package com.soldatra.yyjia;

public final class Manifest {
    public static final class permission {
    public static final String JPUSH_MESSAGE="com.soldatra.yyjia.permission.JPUSH_MESSAGE";
  }
}
