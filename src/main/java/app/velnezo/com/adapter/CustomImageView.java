package app.velnezo.com.adapter;

/**
 * Empty class. Rows use app.velnezo.com.definedview.CustomImageView instead.
 */
public class CustomImageView{
}
