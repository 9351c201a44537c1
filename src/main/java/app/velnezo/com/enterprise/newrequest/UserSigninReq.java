package app.velnezo.com.enterprise.newrequest;

/**
 * Daily sign-in, sent encrypted.
 */
public class UserSigninReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
