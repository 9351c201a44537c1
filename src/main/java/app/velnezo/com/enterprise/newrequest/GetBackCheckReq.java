package app.velnezo.com.enterprise.newrequest;

/**
 * Sent encrypted to apis/backcheck/getBackCheckType.
 */
public class GetBackCheckReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
