package app.velnezo.com.entity;

/**
 * Parsed from the data of the reply of api-extend/login2.
 */
public class UserInfoEntity1 {
    private boolean isSuccess;
    private String authToken;
    private String uid;
    private String name;
    private String atourl;
    private String phone;
    private String sex;
    private String email;
    private String c_completed;
    private String p_completed;
    private String company_id;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAtourl() {
        return atourl;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getEmail() {
        return email;
    }

    public String getC_completed() {
        return c_completed;
    }

    public String getP_completed() {
        return p_completed;
    }

    public String getCompany_id() {
        return company_id;
    }
}
