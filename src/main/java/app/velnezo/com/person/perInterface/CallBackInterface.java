/*
 * Callback contract with one method that takes and returns nothing.
 */
package app.velnezo.com.person.perInterface;

public interface CallBackInterface {
    public void handlerData();
}
