/*
 * Callback with a single method that takes an untyped object, for passing data back to a caller.
 */
package app.velnezo.com.newui.interfacepk;

public interface CallBackHandler {
    void handlerData(Object object);
}
