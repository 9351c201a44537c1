package app.velnezo.com.enterprise.newrequest;

/**
 * Creates the HR profile, sent encrypted to apis/mines/insertHR.
 */
public class InsertHRRequest {

    private String authToken;
    private String device;
    private int uid;
    private String name;
    private String company_name;
    private String atourl;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }
}
