package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of user/user-record-valid-post.
 */
public class RecordValidPostEntity {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
