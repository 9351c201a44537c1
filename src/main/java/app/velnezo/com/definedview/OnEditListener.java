/*
 * Callback with one method that receives a string when an edit is reported.
 */
package app.velnezo.com.definedview;

public interface OnEditListener {

    void onEdit(String string);
}
