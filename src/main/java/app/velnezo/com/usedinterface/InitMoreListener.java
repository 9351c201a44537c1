/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package app.velnezo.com.usedinterface;

public interface InitMoreListener {
    void initToMore();
}
