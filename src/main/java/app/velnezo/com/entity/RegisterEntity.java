package app.velnezo.com.entity;

/**
 * Parsed from the reply of api-extend/register-code1.
 */
public class RegisterEntity {
    private String uid;
    private String phone;

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }
}
