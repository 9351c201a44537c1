package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of user/check-nickname.
 */
public class CheckNicknameEntity {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
