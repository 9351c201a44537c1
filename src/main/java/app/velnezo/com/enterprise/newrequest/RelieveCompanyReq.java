package app.velnezo.com.enterprise.newrequest;

/**
 * Sent encrypted to apis/company/relieveCompany.
 */
public class RelieveCompanyReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
