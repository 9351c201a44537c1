/*
 * An empty class that declares no fields or methods.
 */
package app.velnezo.com.share;

public class PhotoDialog {

}
