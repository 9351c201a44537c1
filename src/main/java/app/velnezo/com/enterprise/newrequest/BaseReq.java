package app.velnezo.com.enterprise.newrequest;

/**
 * Token and device only; used for the apis/dicts/* dictionary calls.
 */
public class BaseReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
