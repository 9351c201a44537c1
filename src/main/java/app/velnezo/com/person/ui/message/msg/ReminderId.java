package app.velnezo.com.person.ui.message.msg;

/**
 * Session or Contact message reminder
 */
public class ReminderId {
    /**
     * Marks the absence of a reminder; SESSION and CONTACT start at zero.
     */
    public static final int INVALID = -1;
    public static final int SESSION = 0;
    public static final int CONTACT = 1;
}
