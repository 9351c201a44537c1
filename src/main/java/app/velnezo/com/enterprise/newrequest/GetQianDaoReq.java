package app.velnezo.com.enterprise.newrequest;

/**
 * Sign-in calendar of the user, sent encrypted.
 */
public class GetQianDaoReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
