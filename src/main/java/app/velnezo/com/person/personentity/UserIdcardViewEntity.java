package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of user/user-idcard-view.
 */
public class UserIdcardViewEntity {
    private String name;
    private String birth;
    private String cardnum;
    private int verstatus;

    public String getName() {
        return name;
    }

    public String getBirth() {
        return birth;
    }

    public String getCardnum() {
        return cardnum;
    }

    public int isVerstatus() {
        return verstatus;
    }
}
