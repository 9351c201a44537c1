package app.velnezo.com.person.personentity;

/**
 * A phone-book contact (display name and number).
 */
public class ContactBean {
    private String desplayName;
    private String phoneNum;

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
