package app.velnezo.com.enterprise.newentity;

import java.io.Serializable;

public class ChangeIdentityEntity implements Serializable {
    private String authtoken;
    private int uid;
    private String name;
    private String atourl;
    private String phone;
    private String email;
    private int companyid;
    private String companyname;
    private String identity;

    public String getAuthtoken() {
        return authtoken;
    }

    public int getUid() {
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

    public String getEmail() {
        return email;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getIdentity() {
        return identity;
    }
}
