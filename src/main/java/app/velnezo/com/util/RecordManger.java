package app.velnezo.com.util;

/**
 * Recording helper field of MyActivity. MyActivity only creates it; its record buttons are
 * declared but never wired, so no member is called.
 */
public class RecordManger {
}
