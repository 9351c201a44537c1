/*
 * Holds two custom permission names, built from the package name, as constants for other code.
 */
package app.velnezo.com;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "app.velnezo.com.permission"
        + ".JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "app.velnezo.com.permission"
        + ".RECEIVE_MSG";
  }
}
