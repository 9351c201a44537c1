/*
 * Caps an unread message count at 99 for display, so 150 becomes 99 while 7 stays 7.
 */
package app.velnezo.com.person.ui.message.msg;

public class ReminderSettings {

    public static final int  MAX_UNREAD_SHOW_NUMBER = 99;

    public static int unreadMessageShowRule(int unreadCount) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unreadCount);
    }
}
