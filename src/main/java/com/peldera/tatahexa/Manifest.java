/*
 * Exposes the app's C2D_MESSAGE permission name, prefixed with the package name, as a constant
 * that code can refer to.
 */
package com.peldera.tatahexa;

/** Wrapper class for AndroidManifest.xml */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.peldera.tatahexa.permission.C2D_MESSAGE";
  }
}
