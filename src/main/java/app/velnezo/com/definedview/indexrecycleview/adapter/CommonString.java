/*
 * Holds nested int constants for permission codes; teacher is code 1.
 */
package app.velnezo.com.definedview.indexrecycleview.adapter;

public class CommonString {
    public class PermissionCode {
        public static final int TEACHER = 1;
    }
}
